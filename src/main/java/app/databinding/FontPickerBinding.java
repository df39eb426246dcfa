package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.ixvinix.visualizationvideomaker.ui.picker_font.FontPickerVm;

import androidx.databinding.ViewDataBinding;
import fontpicker.FontItem;

/**
 * Row binding for a font choice. It observes no local fields. The vm setter is declared but has no
 * backing field here, unlike item.
 */
public abstract class FontPickerBinding extends ViewDataBinding {

    public final TextView fontPreview;

    public FontItem item;

    public FontPickerBinding(Object _bindingComponent, View _root,
            TextView fontPreview) {
        super(_bindingComponent, _root, 0);
        this.fontPreview = fontPreview;
    }

    public abstract void setVm(FontPickerVm vm);

    public abstract void setItem(FontItem item);

}
