package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;

import app.preset.AlphaPresetItem;

/**
 * Preset row binding with both a view model and an item; it observes one local field for the
 * thumbnail.
 */
public abstract class VPresetBinding3 extends ViewDataBinding {
    public VPresetVm vpresetVm;
    public AlphaPresetItem presetItem;
    public final ShapeableImageView thumbnailView;

    public VPresetBinding3(Object bindingComponent, View root, ShapeableImageView shapeableImageView) {
        super(bindingComponent, root, 1);
        this.thumbnailView = shapeableImageView;
    }

    public abstract void setVm(VPresetVm vp);

    public abstract void setPresetItem(AlphaPresetItem item);
}
