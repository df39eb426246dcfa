package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

/**
 * Base for the image edit binding. It exposes the boundary toggle group and the toolbar to
 * subclasses.
 */
public abstract class AbstractEditImageBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    
    public final MaterialButtonToggleGroup showBoundaryToggleGroup;
    public final Toolbar toolbar;
    public EditImageVm viewModel;
    
    public AbstractEditImageBinding(Object obj, View rootView,
            MaterialButtonToggleGroup showBoundaryToggleGroup, Toolbar toolbar) {
        // The 0 passed up matches the implementation, which observes nothing: its field-change
        // handler always returns false.
        super(obj, rootView, 0);
        this.showBoundaryToggleGroup = showBoundaryToggleGroup;
        this.toolbar = toolbar;
    }
    
    public abstract void setViewModel(EditImageVm viewModel);
}
