package com.zenrevo.daas.guard.zxing.utils;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Index letters for names: the first letter of a name's pinyin (or of a Latin name).
 */
public class HanziToPinyin {

    private static Transliterator transliterator;

    /**
     * "A" to "Z" after the first character's pinyin, "#" for an empty name or one that does not
     * start with a letter or a Chinese character.
     */
    public static String getLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        String latin = toLatin(name.substring(0, name.offsetByCodePoints(0, 1)));
        char first = latin.isEmpty() ? '#' : Character.toUpperCase(latin.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    private static synchronized String toLatin(String text) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text).trim().toUpperCase(Locale.US);
    }
}
