package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.dialog.OkCancelVm;

/**
 * Base class for the OK/Cancel dialog binding, with vm as its only variable.
 */
public abstract class OkCancelDialogBinding extends ViewDataBinding {
    public OkCancelVm vm;

    public static OkCancelDialogBinding inflate(LayoutInflater inflater) {
        // reading the mapper makes sure the binding utility class is initialised
        DataBinderMapperImpl mapper = d1.f_2.a;
        // Passing a null parent means the root is not attached at inflation.
        return (OkCancelDialogBinding) ViewDataBinding.m(inflater, R.layout.dialog_ok_cancel, null);
    }

    public abstract void setVm(OkCancelVm vm);

    public OkCancelDialogBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
