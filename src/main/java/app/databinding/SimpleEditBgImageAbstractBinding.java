package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the background image binding, with one image view and 1 observable slot.
 */
public abstract class SimpleEditBgImageAbstractBinding extends ViewDataBinding {
    public SimpleEditBgImageVm mVm;
    public final ImageView image;

    public SimpleEditBgImageAbstractBinding(Object bindingComponent, View root, ImageView image) {
        super(bindingComponent, root, 1);
        this.image = image;
    }

    public abstract void setVm(SimpleEditBgImageVm vm);

}
