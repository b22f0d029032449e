package com.zenrevo.daas.guard.Scene;

import android.icu.text.Transliterator;
import android.text.TextUtils;

/**
 * Spells Chinese characters in pinyin (no tones, no spaces), for indexing city names;
 * other characters are kept as they are.
 */
public class CharacterParser {

    private static CharacterParser instance;

    private Transliterator transliterator;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public synchronized String getSelling(String chs) {
        if (TextUtils.isEmpty(chs)) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(chs).replace(" ", "");
    }
}
