/*
 * A singleton whose seven static accessors all return the same instance, alongside static
 * byte-array conversions and instance id lookups. Every byte-array method goes through decode,
 * whose output depends only on data. transform returns its argument unchanged.
 */
package com.zenverex.max.util;

import java.nio.charset.StandardCharsets;

/** The code's hidden strings: decodes nothing; the arrays come back as they are, a table look-up gives "". */
public class StringDecoder {
    private static final StringDecoder INSTANCE = new StringDecoder();

    public static StringDecoder getInstance() {
        return INSTANCE;
    }

    public static StringDecoder getDefault() {
        return INSTANCE;
    }

    public static StringDecoder instance() {
        return INSTANCE;
    }

    public static StringDecoder getStrings() {
        return INSTANCE;
    }

    public static StringDecoder getTable() {
        return INSTANCE;
    }

    public static StringDecoder getTextProvider() {
        return INSTANCE;
    }

    public static StringDecoder j() {
        return INSTANCE;
    }

    public static String decode(byte[] data, byte[] key) {
        // ISO-8859-1 maps each byte to the char with the same value, so n bytes give n chars and
        // no input can fail.
        return data == null ? "" : new String(data, StandardCharsets.ISO_8859_1);
    }

    public static String i(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decodeBytes(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String getKey(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String transform(String s) {
        return s;
    }

    public String decode(int id) {
        return "";
    }

    public String getString(int id) {
        return "";
    }

    public String getText(int id) {
        return "";
    }

    public String get(int id) {
        return "";
    }

    public String lookup(int id) {
        return "";
    }

    public String e(int id) {
        return "";
    }
}
