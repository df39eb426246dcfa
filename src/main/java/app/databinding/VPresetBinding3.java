package app.databinding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;

import app.preset.AlphaPresetItem;

/**
 * Preset row binding with both a view model and an item; it observes one local field for the
 * thumbnail.
 */
public abstract class VPresetBinding3 extends d1.k_2 {
    public VPresetVm vpresetVm;
    public AlphaPresetItem presetItem;
    public final ShapeableImageView thumbnailView;

    public VPresetBinding3(Object bindingComponent, View root, ShapeableImageView shapeableImageView) {
        super(1, root, bindingComponent);
        this.thumbnailView = shapeableImageView;
    }

    public abstract void setVm(VPresetVm vp);

    public abstract void setPresetItem(AlphaPresetItem item);
}
