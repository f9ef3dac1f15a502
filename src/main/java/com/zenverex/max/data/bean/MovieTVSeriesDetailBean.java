/*
 * Outer class for a nested Serializable type that declares no fields.
 */
package com.zenverex.max.data.bean;

import java.io.Serializable;

public class MovieTVSeriesDetailBean {

    public static class MovieTVSeriesMyflixerDetailEPSBean2 implements Serializable {
    }
}
