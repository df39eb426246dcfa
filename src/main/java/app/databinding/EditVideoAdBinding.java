package app.databinding;

import android.view.View;
import android.widget.Button;

import com.ixvinix.visualizationvideomaker.ui.edit_video_ad.EditVideoAdVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the video-ad editor binding, holding one ad button. It reserves 2 observable slots.
 */
public abstract class EditVideoAdBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public EditVideoAdVm mVm;
    public final Button ad;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setVm(EditVideoAdVm vm);

    public EditVideoAdBinding(Object bindingComponent, View root, Button ad) {
        super(bindingComponent, root, 2);
        this.ad = ad;
    }

}
