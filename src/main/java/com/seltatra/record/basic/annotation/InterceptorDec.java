/*
 * Runtime-retained type annotation listing OkHttp Interceptor classes; being inherited, a subclass
 * without its own declaration reports its superclass's list through reflection.
 */
package com.seltatra.record.basic.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import okhttp3.Interceptor;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface InterceptorDec {
    Class<? extends Interceptor>[] value();
}
