/*
 * Holds the integer codes and string keys that the notification receiver dispatches on. The
 * integer codes are compile-time constants, so they can serve as switch labels. The route codes
 * are BASE_CODE plus 901 to 907, which gives 1001 to 1007 with the base of 100. The action and
 * extra names are not constants: StringDecoder produces them once, when the class is first
 * initialised, and the two action names are prefixed with StorageUtil.ACTION_PREFIX.
 */
package com.zenverex.max.ui.notifications;

import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StorageUtil;

public class NotificationConstants {

    public static final int BASE_CODE = 100;

    /**
     * These are action codes read from the action-code extra; 0, the receiver's default for a
     * missing extra, is not among them.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_SIX = 6;

    // action and route codes
    public static final int ROUTE_MAIN = BASE_CODE + 901;
    public static final int ROUTE_PLAYER = BASE_CODE + 902;
    public static final int ROUTE_1003 = BASE_CODE + 903;
    public static final int ROUTE_1004 = BASE_CODE + 904;
    public static final int ROUTE_1005 = BASE_CODE + 905;
    public static final int ROUTE_1006 = BASE_CODE + 906;
    public static final int ROUTE_NOTIFICATION = BASE_CODE + 907;

    /**
     * These call StringDecoder, so they are computed at class initialisation rather than inlined.
     * That is why they are compared with equals instead of used as case labels.
     */
    public static final String ACTION_NOTIFICATION = StorageUtil.ACTION_PREFIX + StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ACTION_SECONDARY = StorageUtil.ACTION_PREFIX + StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String EXTRA_ACTION_CODE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String EXTRA_TOGGLE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String EXTRA_TEXT_FIRST = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String EXTRA_TEXT_SECOND = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String EXTRA_TEXT_THIRD = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String EXTRA_TEXT_FOURTH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String EXTRA_TEXT_FIFTH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String EXTRA_TEXT_SIXTH = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
