/*
 * Holds NOTICE_FLAG; interface fields are implicitly public static final.
 */
package com.zenverex.max.receiver;

public interface PushConstants {
    String NOTICE_FLAG = "NOTICE_FLAG";
}
