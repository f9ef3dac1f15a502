/*
 * Exposes four public static final strings. Each one is computed once, when the class is first
 * initialized, by passing its two byte arrays to StringDecoder.decode.
 */
package com.zenverex.max.data.event;

import com.zenverex.max.util.StringDecoder;

public class Constants {

    public static final String keyOne = StringDecoder.decode(new byte [] {

    }, new byte [] {

    });

    public static final String keyTwo = StringDecoder.decode(new byte [] {

    }, new byte [] {

    });

    public static final String keyThree = StringDecoder.decode(new byte [] {

    }, new byte [] {

    });

    public static final String keyFour = StringDecoder.decode(new byte [] {

    }, new byte [] {

    });
}
