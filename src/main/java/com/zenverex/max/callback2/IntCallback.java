/*
 * Callback interface that passes one int value to whoever implements it.
 */
package com.zenverex.max.callback2;

public interface IntCallback {

    void accept(int value);

}
