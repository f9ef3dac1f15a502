/*
 * Carries a numeric status and a message as public fields, with no methods.
 */
package com.zenverex.max.data.bean;

public class ApiResponse {
    public int status;
    public String msg;
}
