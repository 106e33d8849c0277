package com.seltatra.record.basic.interceptor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;

/**
 * 全局拦截器管理类
 * <p>
 * The interceptors are added to every service's client after its own @InterceptorDec ones. A
 * service reads the list when it is first created, so add them before the first request.
 */
public class InterceptorManager {
    private static final List<Interceptor> INTERCEPTORS = new CopyOnWriteArrayList<>();

    private InterceptorManager() {
    }

    /**
     * 添加全局拦截器
     */
    public static void addInterceptor(Interceptor interceptor) {
        INTERCEPTORS.add(interceptor);
    }

    /**
     * 获取全局拦截器，按添加顺序排列
     */
    public static List<Interceptor> getInterceptors() {
        return INTERCEPTORS;
    }
}
