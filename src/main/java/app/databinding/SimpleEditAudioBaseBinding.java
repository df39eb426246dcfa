package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ScrollView;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditAudioVm;

/**
 * Base for the simple audio editor binding, which observes four local fields.
 */
public abstract class SimpleEditAudioBaseBinding extends ViewDataBinding {

    public SimpleEditAudioVm simpleAudioVm;

    public final ScrollView scrollView;
    public static final int DEFAULT_SCROLL = 0;

    public SimpleEditAudioBaseBinding(Object _bindingComponent, View _root, ScrollView scrollView) {
        super(_bindingComponent, _root, 4);
        this.scrollView = scrollView;
    }

    public abstract void setVm(SimpleEditAudioVm vm);
}
