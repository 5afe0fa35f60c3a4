/*
 * Empty Serializable base type with a fixed serialVersionUID for exchanged data objects.
 */
package com.ixtevan.zenbenix.process.bean;

import java.io.Serializable;

/**
 * 通讯双方传递的数据的实体基类
 */

public class BaseProcessBean implements Serializable {
    private static final long serialVersionUID = 7036898748503871512L;
}
