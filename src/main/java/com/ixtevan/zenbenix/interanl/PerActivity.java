package com.ixtevan.zenbenix.interanl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 自定义一个运行在activity相关生命周期的注解
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
