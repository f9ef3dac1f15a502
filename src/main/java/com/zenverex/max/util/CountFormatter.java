/*
 * Turns a count into a short display string: below 1000 the plain number, otherwise thousands,
 * millions or billions scaled down and joined to a suffix string fetched by index through
 * StringDecoder.
 */
package com.zenverex.max.util;

import android.content.Context;

import java.util.Locale;

public class CountFormatter {
    public static String formatCount(long count) {
        String formatted = "";
        // Negative counts fail this test and reach the else branch, so they print as plain
        // numbers.
        if (count >= 1000 && count < 1_000_000) {
            // Integer division truncates, so 2500 and 2999 both give 2 before the suffix.
            long formattedValue = count / 1000;
            formatted = formattedValue + StringDecoder.getStrings().getString(507);
        } else if (count < 1000) {
            formatted = String.valueOf(count);
        }
        // Millions and billions divide by a double, so the value passed to StringFormatter keeps
        // its fraction, and a space comes before the suffix.
        if (count >= 1_000_000 && count < 1_000_000_000) {
            formatted = StringFormatter.format(Locale.ENGLISH, "", count / 1_000_000.0) + " " +
                    StringDecoder.getStrings().getString(506);
        }
        if (count >= 1_000_000_000) {
            formatted = StringFormatter.format(Locale.ENGLISH, "", count / 1_000_000_000.0) + " " +
                    StringDecoder.getStrings().getString(625);
        }
        return formatted;
    }

    /**
     * Follows the same branches and lookups as formatCount, so both give the same text for the
     * same count.
     */
    public static String formatCountWithContext(Context context, long count) {

        String formatted = "";
        if (count >= 1000 && count < 1_000_000) {
            long formattedValue = count / 1000;
            formatted = formattedValue + StringDecoder.getStrings().getString(507);
        } else if (count < 1000) {
            formatted = String.valueOf(count);
        }
        if (count >= 1_000_000 && count < 1_000_000_000) {
            formatted = StringFormatter.format(Locale.ENGLISH, "", count / 1_000_000.0) + " " +
                    StringDecoder.getStrings().getString(506);
        }
        if (count >= 1_000_000_000) {
            formatted = StringFormatter.format(Locale.ENGLISH, "", count / 1_000_000_000.0) + " " +
                    StringDecoder.getStrings().getString(625);
        }
        return formatted;
    }
}
