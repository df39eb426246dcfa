package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.ixvinix.visualizationvideomaker.ui.save.CodeExportVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the code export binding, holding the TextView that shows the code. It reserves 0
 * observable slots.
 */
public abstract class CodeExportBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public CodeExportVm mVm;
    public final TextView codeText;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setVm(CodeExportVm vm);

    public CodeExportBinding(Object bindingComponent, View root, TextView codeText) {
        super(bindingComponent, root, 0);
        this.codeText = codeText;
    }

}
