/*
 * Holds one process-wide object with the Application and the distribution channel, built by
 * activate. The channel is read once, in the constructor, from the app's manifest meta-data, and
 * falls back to DEFAULT_CHANNEL. Later readers such as the header interceptor and the user-info
 * store reach it through instance, so activate must run before them.
 */
package com.seltatra.record.common;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 全局变量：Application与渠道
 * <p>
 * Written in Java so Kotlin callers can use AppGlobal.instance, AppGlobal.getInstance(),
 * .application and .channel alike. activate runs first in Application.onCreate.
 */
public class AppGlobal {
    /**
     * 默认渠道，清单里没有 UMENG_CHANNEL 时使用
     */
    private static final String DEFAULT_CHANNEL = "official";

    /**
     * Null until activate runs; a second activate call replaces it.
     */
    public static AppGlobal instance;

    private final Application application;

    private final String channel;

    private AppGlobal(Application application) {
        this.application = application;
        // Read once here, so later manifest lookups are never repeated.
        this.channel = readChannel(application);
    }

    /**
     * 初始化全局变量
     */
    public static void activate(Application application) {
        instance = new AppGlobal(application);
    }

    public static AppGlobal getInstance() {
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * 渠道来自清单的 meta-data UMENG_CHANNEL
     */
    private static String readChannel(Application application) {
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the application declares no meta-data at all.
            Object channel = metaData == null ? null : metaData.get("UMENG_CHANNEL");
            // An empty value counts as missing, so it gets the default channel too.
            if (channel != null && !channel.toString().isEmpty()) {
                return channel.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return DEFAULT_CHANNEL;
    }
}
