/*
 * Wraps a single public int code, set by the constructor and writable afterwards.
 */
package com.zenverex.max.data.event;

public class CodeEvent {

    public int code;

    public CodeEvent(int code) {
        this.code = code;
    }
}
