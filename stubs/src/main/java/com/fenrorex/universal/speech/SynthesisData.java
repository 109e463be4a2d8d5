package com.fenrorex.universal.speech;

import com.fenrorex.universal.entity.language.Language;

/**
 * Stand-in for the maker's synthesis request: the language, the text and the session that the
 * callbacks carry. The stand-in never plays, so the play flag is not kept.
 */
public class SynthesisData {
    private final Language language;
    private final String text;
    private final int session;

    public SynthesisData(Language language, String text, boolean play, int session) {
        this.language = language;
        this.text = text;
        this.session = session;
    }

    public Language getLanguage() {
        return language;
    }

    public String getText() {
        return text;
    }

    public int getSession() {
        return session;
    }
}
