package com.zenrevo.daas.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeConverterUtil {

    /**
     * "2021-11-01T08:30:00Z" (seconds or milliseconds, UTC) to local "2021-11-01 16:30:00" for a
     * UTC+8 device. Text that is not such a time comes back unchanged.
     */
    public static String utc2Local4(String utcTime) {
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"};
        for (String pattern : patterns) {
            SimpleDateFormat utc = new SimpleDateFormat(pattern, Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            utc.setLenient(false);
            try {
                Date date = utc.parse(utcTime);
                SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                local.setTimeZone(TimeZone.getDefault());
                return local.format(date);
            } catch (ParseException ignored) {
            }
        }
        return utcTime;
    }
}
