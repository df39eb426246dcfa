package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageVm;

/**
 * Base binding for the background image editor with an action button, scroll view and mode toggle.
 */
public abstract class SimpleEditBgImageBaseBinding extends ViewDataBinding {

    public static final int ZERO;

    public final Button actionButton;
    public final MaterialButtonToggleGroup modeToggle;
    public final ScrollView scrollView;

    public SimpleEditBgImageVm viewModel;

    static {
        ZERO = 0;
    }

    public SimpleEditBgImageBaseBinding(Object bindingComponent,
                                        View root,
                                        Button actionButton,
                                        ScrollView scrollView,
                                        MaterialButtonToggleGroup modeToggle) {
        // Two local observable fields are reserved for the subclass.
        super(bindingComponent, root, 2);
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.modeToggle = modeToggle;
    }

    public abstract void setViewModel(SimpleEditBgImageVm viewModel);
}
