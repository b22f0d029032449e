/*
 * Stand-in for SQLCipher for Android (net.sqlcipher), which greenDAO's encrypted helper loads. The real library is
 * native and cannot run here: this one opens the same database through the platform's SQLite, without encryption.
 */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
