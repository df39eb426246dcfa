/*
 * Applies an inverted alpha from the seek bar to every color the dialog holds: progress 0 means
 * opaque and higher progress means more transparent. Each change updates the percentage text in S0
 * and rewrites the alpha of the P0.x entries, of each panel under Q0 and of L0, keeping their red,
 * green and blue channels.
 */
package app.colorpicker;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.d_2;
import com.ixvinix.visualizationvideomaker.R;

import java.util.Locale;

public final class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final d_2 dialog;

    public AlphaSeekBarListener(d_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        d_2 dialog = this.dialog;

        // The label shows progress as a truncated percentage: progress 128 gives 100*128/255 =
        // 50.19, shown as "50%".
        dialog.S0.setText(String.format(Locale.ENGLISH, "%d%%", (int) (100.0 * progress / 255.0)));
        // Alpha runs opposite to progress, so progress 128 gives alpha 127.
        int alpha = 255 - progress;

        for(int i = 0; i < dialog.P0.x.length; ++i) {
            int color = dialog.P0.x[i];
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            dialog.P0.x[i] = Color.argb(alpha, red, green, blue);
        }

        dialog.P0.notifyDataSetChanged();

        for(int i = 0; i < dialog.Q0.getChildCount(); ++i) {
            FrameLayout colorPanelHolder = (FrameLayout) dialog.Q0.getChildAt(i);
            ColorPanelView colorPanelView = (ColorPanelView) colorPanelHolder.findViewById(R.id.cpv_color_panel_view);
            ImageView colorImageView = (ImageView) colorPanelHolder.findViewById(R.id.cpv_color_image_view);
            // The panel's first border color is cached in the holder's tag only once, so it can be
            // restored after the border is overwritten below.
            if (colorPanelHolder.getTag() == null) {
                colorPanelHolder.setTag(colorPanelView.getBorderColor());
            }

            int colorWithAlpha = colorPanelView.getColor();
            colorWithAlpha = Color.argb(alpha, Color.red(colorWithAlpha), Color.green(colorWithAlpha), Color.blue(colorWithAlpha));
            // At alpha 165 or less (progress 90 or more) the border becomes the panel color forced
            // opaque by OR-ing 0xff000000; above that the cached border returns.
            if (alpha <= 165) {
                colorPanelView.setBorderColor(colorWithAlpha | 0xff000000);
            } else {
                colorPanelView.setBorderColor((Integer) colorPanelHolder.getTag());
            }

            // Only panels tagged Boolean true get their image tinted: black at alpha 165 or less
            // or when k0.a_2.c gives at least 0.65, white otherwise.
            if (colorPanelView.getTag() != null && (Boolean) colorPanelView.getTag()) {
                if (alpha <= 165) {
                    colorImageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                } else if (k0.a_2.c(colorWithAlpha) >= 0.65) {
                    colorImageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                } else {
                    colorImageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                }
            }

            colorPanelView.setColor(colorWithAlpha);
        }

        // L0 takes the new alpha with its RGB kept: 0xFF336699 at progress 128 becomes 0x7F336699.
        dialog.L0 = Color.argb(alpha, Color.red(dialog.L0), Color.green(dialog.L0), Color.blue(dialog.L0));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
