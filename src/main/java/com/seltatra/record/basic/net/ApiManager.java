/*
 * Builds Retrofit service instances from annotations on a service interface and caches one
 * instance per interface class for the life of the process. On the first request for a class, an
 * OkHttp builder gets the interceptors named on the interface, then the global interceptors, then
 * the optional event listener factory. Retrofit then binds the built client to the interface's
 * base URL. The static listener factory is read only at build time, so it must be set before the
 * first request for any interface it should cover.
 */
package com.seltatra.record.basic.net;

import android.text.TextUtils;

import com.seltatra.record.basic.annotation.BaseUrlDec;
import com.seltatra.record.basic.annotation.InterceptorDec;
import com.seltatra.record.basic.client.OkhttpClientManager;
import com.seltatra.record.basic.interceptor.InterceptorManager;
import com.seltatra.record.basic.jsonfactory.GsonFactory;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Api构建的统一管理类
 */
public class ApiManager {
    /**
     * 存储所有Api实例
     */
    private static final ConcurrentHashMap<Class<?>, Object> API_MAP = new ConcurrentHashMap<>();

    /**
     * 通过Annotation方式构造的Api
     *
     * @param clazz 对应的apiService接口类
     * @param <T>   apiService接口
     * @return apiService对应的实例
     */
    public static <T> T getAnnotationApiService(Class<T> clazz) {
        // The cache is keyed by the interface class, so after the first successful build every
        // later call returns the same instance and no later annotation, property or setter change
        // reaches it.
        Object object = API_MAP.get(clazz);
        if (object == null) {
            try {
                // A missing or empty base URL surfaces as IllegalStateException, which is not
                // caught here and reaches the caller unwrapped; only the two reflection exceptions
                // become Error.
                object = createAnnotationApiService(clazz);
                API_MAP.put(clazz, object);
            } catch (InstantiationException e) {
                // 包装为Error抛出
                throw new Error(e);
            } catch (IllegalAccessException e) {
                // 包装为Error抛出
                throw new Error(e);
            }
        }
        //noinspection unchecked
        return (T) object;
    }

    /**
     * 通过Annotation方式，创建对应的Api
     *
     * @param clazz 对应的apiService接口类
     * @param <T>   apiService接口
     * @return apiService对应的实例
     * @throws IllegalStateException    如果没有添加BaseUrl的Annotation，或BaseUrl为空，会抛出该异常
     * @throws IllegalAccessException   创建自定义拦截器，如果无权访问构造函数，抛出该异常
     * @throws InstantiationException   创建自定义拦截器，如果没有无参构造函数，抛出该异常
     */
    private static <T> T createAnnotationApiService(
            Class<T> clazz
    ) throws IllegalStateException,
            IllegalAccessException,
            InstantiationException {
        OkHttpClient.Builder OkHttpBuilderParams = OkhttpClientManager.createOkhttpBasicBuilder();
        // 获取BaseUrl的注解说明自定义的BaseUrl
        BaseUrlDec baseUrlAnno = clazz.getAnnotation(BaseUrlDec.class);
        if (baseUrlAnno == null) {
            throw new IllegalStateException(String.format("Not found annotation @BaseUrl in Api[%s], the annotation is requite.", clazz));
        }
        // When the system property record.server is set, it overrides the annotation's value for
        // every interface, so all services then share one base URL.
        String baseUrl = System.getProperty("record.server", baseUrlAnno.value());
        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalStateException(String.format("Empty BaseUrl in Api[%s], not empty BaseUrl is requite", clazz));
        }
        // 添加自定义的拦截器
        InterceptorDec inArg = clazz.getAnnotation(InterceptorDec.class);
        if (inArg != null) {
            Class<?>[] value = inArg.value();
            for (Class<?> interceptorClass : value) {
                // Each listed class is created through its no-argument constructor and cast to
                // Interceptor; a class that is not an Interceptor fails the cast with
                // ClassCastException.
                Interceptor interceptor = (Interceptor) interceptorClass.newInstance();
                OkHttpBuilderParams.addInterceptor(interceptor);
            }
        }

        // These are added after the per-interface interceptors, so OkHttp runs the interface's own
        // interceptors first on each request.
        addCommonInterceptors(OkHttpBuilderParams);

        if (eventListenerFactory != null) {
            OkHttpBuilderParams.eventListenerFactory(eventListenerFactory);
        }
        // Retrofit's baseUrl throws IllegalArgumentException when the URL path does not end in a
        // slash, so the annotation value or property must end with one.
        return createRetrofitBasicBuilder().client(OkHttpBuilderParams.build()).baseUrl(baseUrl)
                .build().create(clazz);
    }

    /**
     * 添加全局拦截器
     *
     * @param okHttpBuilderParams OkHttp拦截器构造参数
     */
    private static void addCommonInterceptors(OkHttpClient.Builder okHttpBuilderParams) {
        // The global list is read once per interface at build time, so interceptors registered
        // later do not reach services already cached.
        List<Interceptor> interceptors = InterceptorManager.getInterceptors();
        for (int i = 0; i < interceptors.size(); i++) {
            okHttpBuilderParams.addInterceptor(interceptors.get(i));
        }
    }

    /**
     * 构建RetrofitBuilder
     *
     * @return Retrofit构造参数
     */
    private static Retrofit.Builder createRetrofitBasicBuilder() {
        // Retrofit asks converter factories in the order they were added, so Scalars takes String
        // and primitive types before Gson, which would claim every type.
        return new Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /**
     * 可选的OkHttp事件监听工厂
     */
    private static EventListener.Factory eventListenerFactory;

    /**
     * set OnEventListenerFactory
     *
     * @param eventListenerFactoryParams Factory
     */
    public static void setOnEventListenerFactory(EventListener.Factory eventListenerFactoryParams) {
        eventListenerFactory = eventListenerFactoryParams;
    }
}
