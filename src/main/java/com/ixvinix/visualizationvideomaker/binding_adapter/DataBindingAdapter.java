package com.ixvinix.visualizationvideomaker.binding_adapter;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import app.billing.BindingAdaptersKt;

/**
 * The binding adapters of app.billing.BindingAdapters under the class name the media row binding
 * uses.
 */
public final class DataBindingAdapter {

    private DataBindingAdapter() {
    }

    /** Shown or gone ({@code bindVisibility}). */
    public static void setVisible(View view, Boolean visible) {
        BindingAdaptersKt.bindVisibility(view, visible);
    }

    /** Shown or hidden in place ({@code bindVisibilityOrHide}). */
    public static void setVisibility(View view, Boolean visible) {
        BindingAdaptersKt.bindVisibilityOrHide(view, visible);
    }

    /** A small square thumbnail loaded from the token ({@code loadThumbnail}). */
    public static void loadThumbnail(ShapeableImageView view, String token) {
        BindingAdaptersKt.loadThumbnail(view, token);
    }
}
