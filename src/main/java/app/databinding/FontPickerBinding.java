/*
 * Abstract binding for one font row: a preview text view bound to a FontItem and a FontPickerVm.
 * Both variables come in through setVariable or the abstract setters, and the getters read back
 * the fields the subclass keeps, mVm for the vm and item for the row.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvinix.visualizationvideomaker.ui.picker_font.FontPickerVm;

import databinding.ViewDataBinding;
import fontpicker.FontItem;

public abstract class FontPickerBinding extends ViewDataBinding {

    public final TextView fontPreview;

    protected FontItem item;

    public FontPickerBinding(Object _bindingComponent, View _root,
            TextView fontPreview) {
        super(0, _root, _bindingComponent);
        this.fontPreview = fontPreview;
    }

    public abstract void setVm(FontPickerVm vm);

    public abstract void setItem(FontItem item);

  /**
   * The vm lives in mVm, not in a field named vm as in the other bindings, so subclass code must
   * write this name for getVm to see it.
   */
  @Nullable
  protected FontPickerVm mVm;

  @Nullable
  public FontPickerVm getVm() {
    return mVm;
  }

  @Nullable
  public FontItem getItem() {
    return item;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The vm id is tested before the item id; a matched id returns true, and an unknown id returns
    // false without touching either field.
    if (BR.vm == variableId) {
      setVm((FontPickerVm) variable);
    } else if (BR.item == variableId) {
      setItem((FontItem) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static FontPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FontPickerBinding>inflateInternal(inflater, R.layout.holder_font, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FontPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FontPickerBinding>inflateInternal(inflater, R.layout.holder_font, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static FontPickerBinding bind(@NonNull View view) {
    return (FontPickerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_font);
  }
}
