package app.databinding;

import android.view.View;
import android.widget.Button;

import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the save button; zero observable slots are used.
 */
public abstract class AbstractSaveLoadBinding extends ViewDataBinding {
    public static final int ZERO;
    public SaveLoadVm mViewModel;
    public final Button saveButton;

    static {
        ZERO = 0;
    }

    public AbstractSaveLoadBinding(Object _bindingComponent, View _root, Button saveButton) {
        super(_bindingComponent, _root, 0);
        this.saveButton = saveButton;
    }

    public abstract void setViewModel(SaveLoadVm viewModel);
}
