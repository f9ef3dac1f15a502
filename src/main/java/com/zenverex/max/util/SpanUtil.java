/*
 * Builds SpannableStrings that style parts of a text. colorSpan colors the first literal
 * occurrence of a key. The other methods treat their patterns as regular expressions and style
 * every match with a color, bold or a click callback. Each method catches its own errors and
 * returns the text with whatever spans were set before the failure.
 */
package com.zenverex.max.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanUtil {

    public static SpannableString colorSpan(int color,String target,String key){
        SpannableString stringBuilder = new SpannableString(target);
        try {
            // indexOf finds only the first occurrence; for "Hello World" and key "World" the span
            // covers 6 to 11. A missing key gives -1, setSpan throws, and the text comes back
            // unstyled.
            stringBuilder.setSpan(new ForegroundColorSpan(color),
                    target.indexOf(key),
                    target.indexOf(key) + key.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }catch (Exception e){
            long l = System.currentTimeMillis();
        }

        return stringBuilder;
    }

    /**
     * regex is a regular expression, so literal text containing characters such as "." or "("
     * should go through Pattern.quote. Clicks only fire when the TextView uses a movement method
     * such as LinkMovementMethod.
     */
    public static SpannableString clickableSpan(final int color, String target, String regex, UiUtils uiutils){
        SpannableString stringBuilder = new SpannableString(target);
        try {
            Pattern stringProcessor = Pattern.compile(regex);
            Matcher listener = stringProcessor.matcher(stringBuilder);
            while (listener.find()) {
                int start = listener.start();
                int end = listener.end();
                stringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if(uiutils != null){
                            // Every match reports the same value 1, so the callback cannot tell
                            // matches apart.
                            uiutils.onClick(1);
                        }
                    }

                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Set after super, so the given color replaces the link color while the
                        // underline that super applies is kept.
                        ds.setColor(color);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }catch (Exception e){

        }
        return stringBuilder;
    }

    public static SpannableString colorKeywords(int keyWords,String target,String[] strings){
        SpannableString stringBuilder = new SpannableString(target);
        try {
            // An invalid pattern throws and ends the loop. Spans from earlier entries stay, but
            // later entries are skipped.
            for(int a = 0;a<strings.length;a++){
                Pattern stringProcessor = Pattern.compile(strings[a]);
                Matcher listener = stringProcessor.matcher(stringBuilder);
                while (listener.find()) {
                    int start = listener.start();
                    int end = listener.end();
                    stringBuilder.setSpan(new ForegroundColorSpan(keyWords), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }catch (Exception e){

        }

        return stringBuilder;
    }

    public static SpannableString colorAndBoldKeywords(int keyWords,String target,String[] strings,boolean isSemiBold){
        SpannableString stringBuilder = new SpannableString(target);
        try {
            for(int a = 0;a<strings.length;a++){
                Pattern stringProcessor = Pattern.compile(strings[a]);
                Matcher listener = stringProcessor.matcher(stringBuilder);
                while (listener.find()) {
                    int start = listener.start();
                    int end = listener.end();
                    stringBuilder.setSpan(new ForegroundColorSpan(keyWords), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // isSemiBold applies Typeface.BOLD, not a semi-bold face.
                    if(isSemiBold){
                        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }catch (Exception e){

        }

        return stringBuilder;
    }

    public static SpannableString boldAndColorSpan(int color,String target,String regex){
        SpannableString stringBuilder = new SpannableString(target);
        try {
            Pattern stringProcessor = Pattern.compile(regex);
            Matcher listener = stringProcessor.matcher(stringBuilder);
            while (listener.find()) {
                int start = listener.start();
                int end = listener.end();
                stringBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }catch (Exception e){

        }
        return stringBuilder;
    }
}
