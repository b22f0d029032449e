/*
 * Checked exception declared by Badger.executeBadge. The two-argument constructor keeps the
 * underlying exception as the cause.
 */
package com.zenrevo.daas.guard.badger;

public class ShortcutBadgeException extends Exception {

    public ShortcutBadgeException(String message){
        super(message);
    }

    public ShortcutBadgeException(String message, Exception ex){
        super(message, ex);
    }
}
