package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.ixvinix.visualizationvideomaker.ui.picker_font.FontPickerVm;

/**
 * Base binding for the font picker list.
 */
public abstract class FontPickerBinding4 extends ViewDataBinding {

    public static final int ZERO;

    public final RecyclerView fontList;
    public FontPickerVm viewModel;

    static {
        ZERO = 0;
    }

    public FontPickerBinding4(Object bindingComponent, View root, RecyclerView fontList) {
        // No local observable fields are reserved.
        super(bindingComponent, root, 0);
        this.fontList = fontList;
    }

    public abstract void setViewModel(FontPickerVm viewModel);
}
