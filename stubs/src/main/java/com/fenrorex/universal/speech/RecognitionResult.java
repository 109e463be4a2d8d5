package com.fenrorex.universal.speech;

/**
 * Stand-in for the maker's recognition result: the text and whether it ends its stream.
 */
public class RecognitionResult {
    private final String text;
    private final boolean last;

    public RecognitionResult(String text, boolean last) {
        this.text = text;
        this.last = last;
    }

    public String getText() {
        return text;
    }

    public boolean getLast() {
        return last;
    }
}
