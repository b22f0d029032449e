/*
 * validate_effective trims and upper-cases the input. It then sends 15-digit numbers to a
 * birth-date check, and 18-character ones to a birth-date check plus a weighted check character.
 * Null and every other shape are rejected.
 */
package com.zenrevo.daas.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a mainland resident identity number: 18 characters with a valid birth date and check
 * character, or the old 15-digit form with a valid birth date.
 */
public class IDCardValidate {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CHARS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean validate_effective(String id) {
        if (id == null) {
            return false;
        }
        String number = id.trim().toUpperCase(Locale.US);
        if (number.matches("\\d{15}")) {
            // The old form holds a two-digit year at positions 6 to 11, read as 19xx, so "800101"
            // becomes "19800101".
            return isBirthday("19" + number.substring(6, 12));
        }
        if (!number.matches("\\d{17}[\\dX]")) {
            return false;
        }
        if (!isBirthday(number.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * WEIGHTS[i];
        }
        // Each of the first 17 digits is multiplied by its weight, and the sum mod 11 indexes
        // CHECK_CHARS. A remainder of 2 requires 'X', which a lower-case 'x' also matches thanks
        // to the earlier upper-casing.
        return CHECK_CHARS[sum % 11] == number.charAt(17);
    }

    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Strict parsing rejects impossible dates such as "19800230" instead of rolling them
        // forward.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date.before(new Date()) && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
