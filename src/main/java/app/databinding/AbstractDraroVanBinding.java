package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm;

/**
 * Base for the encode settings binding, exposing its scroll view.
 */
public abstract class AbstractDraroVanBinding extends d1.k_2 {
    public static final int bindingVersion = 0;
    
    public final ScrollView scrollView;
    public DraroVanVm viewModel;
    
    public AbstractDraroVanBinding(
            Object obj, View rootView, ScrollView scrollView) {
        // The 3 passed up is the number of observed slots the implementation uses.
        super(3, rootView, obj);
        this.scrollView = scrollView;
    }
    
    public abstract void setViewModel(DraroVanVm viewModel);
}
