package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm;

import androidx.databinding.ViewDataBinding;

/**
 * Groups three nested section bindings inside a scrolling container.
 */
public abstract class AbstractDraroVanBinding2 extends ViewDataBinding {
    public static final int ZERO;
    public DraroVanVm mViewModel;
    public final DraroVanBinding codecSection;
    public final DraroVanBinding4 bitrateSection;
    public final DraroVanBindingBase resolutionSection;
    public final LinearLayout container;
    public final ScrollView scrollView;

    static {
        ZERO = 0;
    }

    public AbstractDraroVanBinding2(Object _bindingComponent, View _root,
                                          DraroVanBinding codecSection,
                                          DraroVanBinding4 bitrateSection,
                                          DraroVanBindingBase resolutionSection,
                                          LinearLayout container, ScrollView scrollView) {
        // Seven observable slots are reserved for subclass registrations of the view model's
        // values.
        super(_bindingComponent, _root, 7);
        this.codecSection = codecSection;
        this.bitrateSection = bitrateSection;
        this.resolutionSection = resolutionSection;
        this.container = container;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(DraroVanVm viewModel);
}
