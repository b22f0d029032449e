package com.zenrevo.daas.guard.badger;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * One implementation per group of launchers. getSupportLaunchers lists the launcher package names
 * it handles.
 */
public interface Badger {
    /**
     * Executes the badge.
     *
     * @param badgeCount The desired badge value.
     * @throws ShortcutBadgeException
     */
    void executeBadge(Context context, ComponentName componentName, int badgeCount)
            throws ShortcutBadgeException;

    /**
     * Get List of supported launchers
     *
     * @return String List of supported launchers package names
     */
    List<String> getSupportLaunchers();
}
