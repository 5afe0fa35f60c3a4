package com.ixtevan.shao.interanl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

//自定义范围 生命周期
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
