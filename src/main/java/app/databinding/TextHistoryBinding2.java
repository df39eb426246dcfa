package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.picker_text_history.TextHistoryVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base for text history bindings, with both a view model and a caption string as variables.
 */
public abstract class TextHistoryBinding2 extends ViewDataBinding {
    public TextHistoryVm mVm;
    public String mCaption;

    public abstract void setVm(TextHistoryVm vm);

    public abstract void setCaption(String caption);

    public TextHistoryBinding2(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

}
