/*
 * Empty FileProvider subclass; all behavior comes unchanged from the androidx FileProvider it
 * extends.
 */
package com.ixtevan.im.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
