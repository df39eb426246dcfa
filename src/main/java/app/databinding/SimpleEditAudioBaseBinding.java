package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditAudioVm;

/**
 * Base for the simple audio editor binding, which observes four local fields.
 */
public abstract class SimpleEditAudioBaseBinding extends d1.k_2 {

    public SimpleEditAudioVm simpleAudioVm;

    public final ScrollView scrollView;
    public static final int DEFAULT_SCROLL = 0;

    public SimpleEditAudioBaseBinding(Object _bindingComponent, View _root, ScrollView scrollView) {
        super(4, _root, _bindingComponent);
        this.scrollView = scrollView;
    }

    public abstract void setVm(SimpleEditAudioVm vm);
}
