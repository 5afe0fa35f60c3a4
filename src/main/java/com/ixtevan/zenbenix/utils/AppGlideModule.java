/*
 * Configures Glide through the OkHttp integration module and places its disk cache in the app's
 * image save directory with a size cap.
 */
package com.ixtevan.zenbenix.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

public class AppGlideModule extends OkHttpGlideModule{

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        //设置磁盘缓存250M
        int diskSize = 1024 * 1024 * 250;
        // 1024 * 1024 * 250 gives 262,144,000 bytes as the cache limit.
        builder.setDiskCache(
                new DiskLruCacheFactory(CommonUtil.getImageSavePath().getAbsolutePath(), diskSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // The super call keeps the parent module's registration of OkHttp as Glide's network
        // stack.
        super.registerComponents(context, glide, registry);
    }


}
