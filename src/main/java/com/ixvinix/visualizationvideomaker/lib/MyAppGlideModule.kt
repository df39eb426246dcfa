/*
 * Sets Glide's global defaults and registers a custom loader. applyOptions makes every request
 * prefer ARGB_8888 decoding for both still bitmaps and GIF frames, and installs a disk cache built
 * by f_2 with a 256 MiB limit. registerComponents passes a GlideLoaderFactory into the registry's
 * loader structures while holding a lock.
 */
package com.ixvinix.visualizationvideomaker.lib

import a0.GlideLoaderFactory
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import f3.f_2
import ha.DialogUtils

/**
 * A glide module to configure Glide global options.
 */
@GlideModule
class MyAppGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // ARGB_8888 keeps 4 bytes per pixel with full alpha; `also` hands the value to
        // DialogUtils.g and leaves format unchanged.
        val format = DecodeFormat.PREFER_ARGB_8888
                .also { DialogUtils.g(it) }
        // The same format goes to both Downsampler and GifOptions, so still images and GIF frames
        // decode alike.
        val options = RequestOptions()
            .set(Downsampler.DECODE_FORMAT, format)
            .set(GifOptions.DECODE_FORMAT, format)

        builder.setDefaultRequestOptions(options)

        // 1024 * 1024 * 256 = 268,435,456 bytes; this stays below Int.MAX_VALUE, so multiplying as
        // Int before toLong() does not overflow.
        val diskCacheSizeBytes = (1024 * 1024 * 256).toLong()
        builder.setDiskCache(f_2(context, diskCacheSizeBytes))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val factory = GlideLoaderFactory()
        val modelLoaders = registry.a
        // Both steps run under one lock on this object, so another thread that locks it cannot see
        // one step done without the other.
        synchronized(modelLoaders) {
            modelLoaders.a.f(factory)
            modelLoaders.b.a.clear()
        }
    }
}
