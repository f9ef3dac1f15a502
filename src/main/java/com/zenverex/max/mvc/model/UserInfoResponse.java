/*
 * Wraps one UserInfo in its data field, null until set.
 */
package com.zenverex.max.mvc.model;

public class UserInfoResponse {
    public UserInfo data;
}
