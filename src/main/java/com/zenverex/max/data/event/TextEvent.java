/*
 * Wraps one public String text, set by the constructor and writable afterwards.
 */
package com.zenverex.max.data.event;

public class TextEvent {

    public String text;

    public TextEvent(String text) {
        this.text = text;
    }
}
