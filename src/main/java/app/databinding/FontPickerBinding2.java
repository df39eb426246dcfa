package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.picker_font.FontPickerVm;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the font picker binding, holding its RecyclerView. It reserves 0 observable slots.
 */
public abstract class FontPickerBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public FontPickerVm mVm;
    public final RecyclerView mView;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setVm(FontPickerVm vm);

    public FontPickerBinding2(Object bindingComponent, View root, RecyclerView view) {
        super(bindingComponent, root, 0);
        this.mView = view;
    }

}
