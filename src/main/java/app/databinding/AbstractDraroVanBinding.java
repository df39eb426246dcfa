package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ScrollView;

import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm;

/**
 * Base for the encode settings binding, exposing its scroll view.
 */
public abstract class AbstractDraroVanBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    
    public final ScrollView scrollView;
    public DraroVanVm viewModel;
    
    public AbstractDraroVanBinding(
            Object obj, View rootView, ScrollView scrollView) {
        // The 3 passed up is the number of observed slots the implementation uses.
        super(obj, rootView, 3);
        this.scrollView = scrollView;
    }
    
    public abstract void setViewModel(DraroVanVm viewModel);
}
