package com.fenrorex.universal.entity.language;

/**
 * Stand-in for the maker's language entry: its id, its code and the engine types that serve its
 * recognition and its synthesis.
 */
public class Language {
    private final int id;
    private final String code;
    private final int asrType;
    private final int ttsType;

    public Language(int id, String code, int asrType, int ttsType) {
        this.id = id;
        this.code = code;
        this.asrType = asrType;
        this.ttsType = ttsType;
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getAsrType() {
        return asrType;
    }

    public int getTtsType() {
        return ttsType;
    }
}
