/*
 * Public-field log entry of one request: url, parameters, result or error, and start and end times
 * as strings.
 */
package com.zenverex.max.data.bean;

public class RequestLog {
    public String url;
    public String requestParam;
    public String result;
    public String errorMsg;
    public String startTime;
    public String endTime;
}
