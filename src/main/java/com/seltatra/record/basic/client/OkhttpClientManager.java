package com.seltatra.record.basic.client;

import com.seltatra.record.basic.net.security.ArbitraryHostnameVerifier;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OkHttp基础配置的统一管理类
 */
public class OkhttpClientManager {
    /**
     * 超时时间（秒）
     */
    private static final long TIMEOUT_SECONDS = 30;

    /**
     * Every builder comes from this client, so all services share its connection pool and
     * dispatcher while keeping their own interceptors.
     */
    private static final OkHttpClient BASIC_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .hostnameVerifier(new ArbitraryHostnameVerifier())
            .build();

    private OkhttpClientManager() {
    }

    /**
     * 创建基础的OkHttp构造参数
     *
     * @return 每次调用都返回新的Builder，调用方添加的拦截器互不影响
     */
    public static OkHttpClient.Builder createOkhttpBasicBuilder() {
        return BASIC_CLIENT.newBuilder();
    }
}
