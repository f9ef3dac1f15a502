/*
 * Names string keys as interface fields, which are implicitly public static final and so are
 * inlined into each class that reads them. Every key string is distinct.
 */
package com.zenverex.max.receiver;

/** Keys of the data bundle that a push message carries. */
public interface PushKeys {
    String KEY_CTYPE = "KEY_CTYPE";
    String KEY_FB_ID = "KEY_FB_ID";
    String KEY_FB_UPDATE_TIME = "KEY_FB_UPDATE_TIME";
    String KEY_FLAG = "KEY_FLAG";
    String KEY_JOBID = "KEY_JOBID";
    String KEY_MID = "KEY_MID";
    String KEY_MNAME = "KEY_MNAME";
    String KEY_PID = "KEY_PID";
    String KEY_PUSH_TYPE = "KEY_PUSH_TYPE";
    String KEY_SID = "KEY_SID";
    String KEY_SONGNAME = "KEY_SONGNAME";
    String KEY_TEXT = "KEY_TEXT";
    String KEY_TTEPS = "KEY_TTEPS";
    String KEY_TTID = "KEY_TTID";
    String KEY_TTNAME = "KEY_TTNAME";
    /**
     * KEY_TYPE, KEY_PUSH_TYPE and KEY_CTYPE are three separate keys.
     */
    String KEY_TYPE = "KEY_TYPE";
    String KEY_URL = "KEY_URL";
    String KEY_WORD = "KEY_WORD";
}
