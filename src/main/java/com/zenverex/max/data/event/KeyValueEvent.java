/*
 * Holds a public String key and value, both set by the constructor and writable.
 */
package com.zenverex.max.data.event;

public class KeyValueEvent {

    public String key;
    public String value;

    public KeyValueEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
