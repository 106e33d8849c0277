package com.seltatra.record.basic.jsonfactory;

import com.google.gson.Gson;

/**
 * Gson实例的统一管理类
 */
public class GsonFactory {

    private GsonFactory() {
    }

    /**
     * 获取单例Gson
     */
    public static Gson getSingletonGson() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: the Gson is created on the first getSingletonGson() call.
     */
    private static class SingletonHolder {
        private static final Gson INSTANCE = new Gson();
    }
}
