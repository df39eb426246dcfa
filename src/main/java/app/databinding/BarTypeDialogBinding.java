package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.BarTypeDialog;

/**
 * Base for the bar type dialog binding. It holds only the vm and passes the constructor arguments
 * through unchanged.
 */
public abstract class BarTypeDialogBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public BarTypeDialog vm;

    public BarTypeDialogBinding(final int n, final View view, final Object obj) {
        super(obj, view, n);
    }

    public abstract void setVm(final BarTypeDialog vm);
}
