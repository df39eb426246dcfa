package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageSizeVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the background image size screen, exposing its included touch pad section.
 */
public abstract class SimpleEditBgImageSizeBinding
extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final RelativeTouchPadBinding sizeSection;
    public SimpleEditBgImageSizeVm vm;

    public SimpleEditBgImageSizeBinding(Object bindingComponent, View view, RelativeTouchPadBinding relativeTouchPadBinding) {
        // Reserves one local observable slot for subclasses.
        super(bindingComponent, view, 1);
        this.sizeSection = relativeTouchPadBinding;
    }

    public abstract void setVm(SimpleEditBgImageSizeVm vm);
}
