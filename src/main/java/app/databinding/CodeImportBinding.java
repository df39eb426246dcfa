package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.ixvinix.visualizationvideomaker.ui.save.CodeImportVm;

/**
 * Base binding for code import; field count comes from the subclass.
 */
public abstract class CodeImportBinding extends ViewDataBinding {

    public static final int ZERO;

    public CodeImportVm viewModel;

    static {
        ZERO = 0;
    }

    public CodeImportBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(CodeImportVm viewModel);
}
