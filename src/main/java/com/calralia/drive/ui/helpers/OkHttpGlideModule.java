/*
 * Configures Glide for the whole app. Image URLs are loaded through the drive network's
 * download/upload OkHttp client, only error-level Glide logging is kept, and images decode to
 * RGB_565 by default.
 */
package com.calralia.drive.ui.helpers;

import android.content.Context;

import app.api.DriveNetwork;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.InputStream;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.module.AppGlideModule;

@com.bumptech.glide.annotation.GlideModule
public final class OkHttpGlideModule extends AppGlideModule {

    @Override
    // Called for registering the OkHttp integration
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace swaps out the existing GlideUrl-to-InputStream loaders, so every Glide URL
        // request goes through this client rather than Glide's default one.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(DriveNetwork.INSTANCE.getDownloadUploadClient()));
    }

    @Override
    // Called for setting the log level and setting the preferred format to RGB
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setLogLevel(android.util.Log.ERROR);
        // RGB_565 uses two bytes per pixel instead of four for ARGB_8888 and has no alpha channel.
        builder.setDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565));
    }
}
