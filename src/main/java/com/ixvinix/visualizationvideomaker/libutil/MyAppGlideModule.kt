/*
 * Sets up the app-wide Glide instance. Glide calls applyOptions while it builds itself, so every
 * request defaults to ARGB_8888 decoding and the disk cache sits in internal cache storage, capped
 * at 256 × 1024 × 1024 = 268,435,456 bytes. Glide then calls registerComponents, which lets String
 * models be decoded straight to Bitmap.
 */
package com.ixvinix.visualizationvideomaker.libutil

import android.content.Context
import android.graphics.Bitmap

import app.core.shared.image.StringBitmapLoaderFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

/**
 * Application のリソースを得ることができる Context を Glide ライブラリの設定用クラスへ渡しつつ、
 * 外部ライブラリに対する設定を実施するクラス。
 *
 * @see applyOptions
 * @see registerComponents
 */
@GlideModule
class MyAppGlideModule : AppGlideModule() {

    /**
     * Glide のビルダーに既定のデコード形式とディスクキャッシュの設定を行う。
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // ARGB_8888 でデコードするオプションを既定のリクエストオプションとして設定する
        builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
        // ディスクキャッシュに最大 256MB を使用可能にする
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, 256L * 1024 * 1024))
    }

    /**
     * String から Bitmap を読み込む ModelLoader を先頭に登録する。
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // prepend puts this loader ahead of Glide's built-in String loaders, so a String asked for
        // as a Bitmap goes to StringBitmapLoaderFactory's loader first, and Glide's own loaders
        // stay registered after it.
        registry.prepend(String::class.java, Bitmap::class.java, StringBitmapLoaderFactory(context))
    }
}
