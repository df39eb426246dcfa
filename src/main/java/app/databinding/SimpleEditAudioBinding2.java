package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditAudioVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for simple audio editing. It holds one image view and observes one local field.
 */
public abstract class SimpleEditAudioBinding2 extends ViewDataBinding {

    public final ImageView imageView;

    public SimpleEditAudioVm vm;

    public SimpleEditAudioBinding2(Object _bindingComponent, View _root,
            ImageView imageView) {
        super(_bindingComponent, _root, 1);
        this.imageView = imageView;
    }

    public abstract void setVm(SimpleEditAudioVm vm);

}
