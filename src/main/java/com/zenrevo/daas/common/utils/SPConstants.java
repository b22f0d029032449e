package com.zenrevo.daas.common.utils;

/**
 * Values of the signed-in user kept for the session.
 */
public class SPConstants {
    /**
     * Short name of the user's country, from the synced user info.
     */
    public static String countryShortName;
}
