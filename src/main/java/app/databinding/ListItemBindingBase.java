/*
 * Abstract binding for dialog_popup_menu. It holds a PopupMenuController item and the recycler
 * view. setVariable sends the item id to the abstract setItem, and the static inflate and bind
 * methods create or fetch the binding for that layout.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import popupmenu.PopupMenuController;

public abstract class ListItemBindingBase extends d1.k_2 {
  public ListItemBindingBase(Object _bindingComponent, View _root
      , RecyclerView recycler
  ) {
    super(0, _root, _bindingComponent);
    this.recycler = recycler;
  }
  /**
   * Set once by the constructor and never replaced.
   */
  public final RecyclerView recycler;

  /**
   * Null until setItem runs; getItem returns it unchanged.
   */
  protected PopupMenuController item;

  public abstract void setItem(PopupMenuController item);

  public static final int bindingVersion = 0;

  @Nullable
  public PopupMenuController getItem() {
    return item;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for BR.item; other ids return false, and a value that is not a
    // PopupMenuController throws ClassCastException.
    if (BR.item == variableId) {
      setItem((PopupMenuController) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ListItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ListItemBindingBase>inflateInternal(inflater, R.layout.dialog_popup_menu, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to passing a null root with attachToRoot false.
   */
  @NonNull
  public static ListItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ListItemBindingBase>inflateInternal(inflater, R.layout.dialog_popup_menu, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ListItemBindingBase bind(@NonNull View view) {
    return (ListItemBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_popup_menu);
  }
}
