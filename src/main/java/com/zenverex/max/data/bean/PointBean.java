/*
 * Holds one hasPoint flag, public and also read through isHasPoint.
 */
package com.zenverex.max.data.bean;

public class PointBean {
    public boolean hasPoint;

    public boolean isHasPoint() {
        return hasPoint;
    }
}
