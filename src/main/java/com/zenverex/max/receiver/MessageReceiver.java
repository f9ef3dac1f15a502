package com.zenverex.max.receiver;

public class MessageReceiver {
    /** Flag of the comment records that the account sync stores among the notices. */
    public static final String RECORD_FLAG = "RECORD_FLAG";
}
