/*
 * Turns a cached bitmap into an activity window background, blurred when the background settings
 * allow it. execute looks up the bitmap named by the holder's background key in the shared cache
 * and does nothing if it is absent. It either blurs a copy with RenderScript's intrinsic blur or
 * wraps the bitmap unchanged. It then posts a kind-0 MultiTaskRunnable to the main thread, which
 * sets the drawable on the holder's activity window.
 */
package app.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.util.Map;

import app.ads.AdServices;
import app.ads.OverlayBackground;

import cache.BitmapCache;

import util.BackgroundTask;
import util.MainThread;

public final class BlurredImageTask extends BackgroundTask {
    /**
     * Supplies the activity and background settings, and is read again by the posted runnable when
     * it applies the drawable.
     */
    public final ImageHolder holder;

    public BlurredImageTask(ImageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void execute() {
        BitmapCache u = AdServices.instance.bitmapCache;
        Bitmap cd = (Bitmap) ((Map) u.bitmaps).get(holder.adParams.background.bitmapKey);
        if (cd != null) {
            OverlayBackground background = holder.adParams.background;
            Context context = holder.activity;
            BitmapDrawable ca;
            float radius;
            // blur only when enabled and the radius lies in RenderScript's (0, 25] range
            if (background.blurEnabled
                    && !((radius = background.blurRadius) <= 0.0F) && !(radius > 25.0F)) {
                // Declared outside the try so the finally block can release the context even when
                // a later step throws; a radius of 10 gets here, while 0 or 30 takes the unblurred
                // branch.
                RenderScript script = null;
                try {
                    Bitmap scaled = Bitmap.createScaledBitmap(cd, cd.getWidth(), cd.getHeight(), false);
                    // The blur writes into this mutable ARGB_8888 copy, while the scaled bitmap is
                    // used only as the input allocation.
                    Bitmap blurred = scaled.copy(Bitmap.Config.ARGB_8888, true);
                    script = RenderScript.create(context);
                    ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(script, Element.U8_4(script));
                    Allocation input = Allocation.createFromBitmap(script, scaled);
                    Allocation output = Allocation.createFromBitmap(script, blurred);
                    blur.setRadius(radius);
                    blur.setInput(input);
                    blur.forEach(output);
                    output.copyTo(blurred);
                    input.destroy();
                    output.destroy();
                    blur.destroy();
                    ca = new BitmapDrawable(context.getResources(), blurred);
                } catch (RuntimeException e) {
                    // A runtime failure anywhere in the blur falls back to the unblurred cached
                    // bitmap, so a background is still posted.
                    ca = new BitmapDrawable(context.getResources(), cd);
                } finally {
                    if (script != null) script.destroy();
                }
            } else ca = new BitmapDrawable(context.getResources(), cd);

            // apply on the UI thread
            MainThread.handler.post(new MultiTaskRunnable(this, 0, ca));
        }
    }
}
