/*
 * Holds two broadcast action names for badge count update intents.
 */
package com.zenrevo.daas.guard.badger;

public interface IntentConstants {
    String DEFAULT_INTENT_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";
    String DEFAULT_OREO_INTENT_ACTION = "me.leolin.shortcutbadger.BADGE_COUNT_UPDATE";
}
