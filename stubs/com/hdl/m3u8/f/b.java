// Stand-in for the app's modified M3U8 downloader (com.hdl.m3u8, not served by Maven Central):
// `b` is its SharedPreferences string-list helper (c = get, f = put).
package com.hdl.m3u8.f;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class b {
    private static final String PREFS = "m3u8_lists";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static List<String> c(Context context, String key) {
        List<String> list = new ArrayList<>();
        String json = prefs(context).getString(key, null);
        if (json == null) return list;
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        } catch (JSONException ignored) {
        }
        return list;
    }

    public static void f(Context context, String key, List<String> list) {
        prefs(context).edit().putString(key, new JSONArray(list).toString()).apply();
    }
}
