package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.MainVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the main screen binding, holding the MainVm variable that subclasses bind.
 */
public abstract class MainBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public MainVm vm;

    public abstract void setVm(MainVm mainVm);

    public MainBindingBase(int localFieldCount, View view, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
