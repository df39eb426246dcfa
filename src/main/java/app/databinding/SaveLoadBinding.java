/*
 * Abstract binding for one saved-item row: a selection container, a check box, a thumbnail and two
 * text views, bound to a SaveListItem and the SaveLoadVm. Both variables reach the subclass
 * through the abstract setters, called directly or through setVariable, and the getters read the
 * protected fields the subclass keeps.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm;

import databinding.ViewDataBinding;
import app.saveload.SaveListItem;

public abstract class SaveLoadBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View selectedContainer;

    public final CheckBox checkBox;

    public final ImageView thumbnail;

    public final TextView timeText;

    public final TextView nameText;

    protected SaveListItem item;

    protected SaveLoadVm vm;

    public SaveLoadBinding(Object _bindingComponent, View _root,
            View selectedContainer, CheckBox checkBox, ImageView thumbnail, TextView timeText,
            TextView nameText) {
        super(1, _root, _bindingComponent);
        this.selectedContainer = selectedContainer;
        this.checkBox = checkBox;
        this.thumbnail = thumbnail;
        this.timeText = timeText;
        this.nameText = nameText;
    }

    public abstract void setVm(SaveLoadVm vm);

    public abstract void setItem(SaveListItem item);

  @Nullable
  public SaveLoadVm getVm() {
    return vm;
  }

  @Nullable
  public SaveListItem getItem() {
    return item;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The vm id is matched first, then the item id; a matched id returns true after the setter
    // runs, and an unknown id returns false with both fields unchanged.
    if (BR.vm == variableId) {
      setVm((SaveLoadVm) variable);
    } else if (BR.item == variableId) {
      setItem((SaveListItem) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static SaveLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SaveLoadBinding>inflateInternal(inflater, R.layout.holder_saved_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SaveLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, so in a list the caller must still add the root to the row container or
    // use the three-argument form.
    return ViewDataBinding.<SaveLoadBinding>inflateInternal(inflater, R.layout.holder_saved_item, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static SaveLoadBinding bind(@NonNull View view) {
    return (SaveLoadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_saved_item);
  }
}
