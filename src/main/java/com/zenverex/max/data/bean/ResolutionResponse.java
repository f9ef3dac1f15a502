/*
 * Wraps a single resolution string inside a data object; data is null when none was filled.
 */
package com.zenverex.max.data.bean;

public class ResolutionResponse {
    public ResolutionData data;

    public static class ResolutionData {
        public String resolution;
    }
}
