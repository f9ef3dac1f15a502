/*
 * One public long, contentLength, which reads zero until it is set.
 */
package com.zenverex.max.data.bean;

public class ContentInfo {
    public long contentLength;
}
