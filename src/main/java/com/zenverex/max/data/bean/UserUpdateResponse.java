/*
 * A response body whose data field is an untyped Object.
 */
package com.zenverex.max.data.bean;

public class UserUpdateResponse {
    public Object data;
}
