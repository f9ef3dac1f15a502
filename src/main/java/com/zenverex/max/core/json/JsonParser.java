package com.zenverex.max.core.json;

import com.alibaba.fastjson.JSON;
import com.zenverex.max.data.bean.RequestLog;
import com.zenverex.max.module.common.Logger;

import java.util.List;
import java.util.Map;

/** JSON reading and writing over fastjson. */
public class JsonParser {

    public static <T> T fromJson(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }

    public static <T> T parse(String json, Class<T> cls) {
        return fromJson(json, cls);
    }

    public static <T> T parseObject(String json, Class<T> cls) {
        return fromJson(json, cls);
    }

    public static String toJson(Object obj) {
        return JSON.toJSONString(obj);
    }

    public static String listToJson(List<Map<String, String>> list) {
        return JSON.toJSONString(list);
    }

    /** A request whose answer could not be handled: written to the app log as JSON. */
    public static void reportRequestLog(RequestLog log) {
        Logger.log(toJson(log));
    }
}
