/*
 * Reports the device maker by comparing Build.MANUFACTURER with a fixed lowercase name, ignoring
 * case, so "Xiaomi" and "XIAOMI" both match.
 */
package com.seltatra.record.basic.tools;

import android.os.Build;

/**
 * 设备厂商判断工具
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * 是否为小米手机
     */
    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 是否为vivo手机
     */
    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
