package com.fenrorex.universal.utils;

import android.content.Context;

import com.fenrorex.universal.entity.language.Language;

/**
 * Stand-in for the maker's language configuration (a Kotlin object): a small table of languages
 * by id. The engine types are those the app registers: 0 iflytek, 1 google, 2 microsoft, 4 mono.
 */
public final class ConfigUtils {
    public static final ConfigUtils INSTANCE = new ConfigUtils();

    private static final Language[] LANGUAGES = {
            new Language(0, "zh-CN", 0, 0),
            new Language(1, "en-US", 1, 2),
            new Language(2, "ja-JP", 1, 1),
            new Language(3, "ko-KR", 4, 4),
    };

    private ConfigUtils() {
    }

    /**
     * The language with this id, or null for an unknown id.
     */
    public Language getLanguage(Context context, int id) {
        for (Language language : LANGUAGES) {
            if (language.getId() == id) {
                return language;
            }
        }
        return null;
    }
}
