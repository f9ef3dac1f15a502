/*
 * Copies a list of strings into a new array of equal length.
 */
package com.zenverex.max.util;

import java.util.List;

public class ListArrayUtil {

    public static String[] toArray(List<String> list) {
        return list.toArray(new String[0]);
    }
}
