/*
 * Abstract binding for text_history_fragment. It holds a TextHistoryVm and the recycler view.
 * setVariable sends the vm id to the abstract setVm, and the static inflate and bind methods
 * create or fetch the binding for that layout through the default component.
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

import com.ixvinix.visualizationvideomaker.ui.picker_text_history.TextHistoryVm;

public abstract class TextHistoryBindingBase extends d1.k_2 {
  protected TextHistoryVm vm;

  /**
   * Final, set once in the constructor and kept for the binding's life.
   */
  public final RecyclerView recycler;

  public abstract void setVm(TextHistoryVm vm);

  public static final int bindingVersion = 0;

  public TextHistoryBindingBase(Object _bindingComponent, View _root
      , RecyclerView recycler
  ) {
    super(6, _root, _bindingComponent);
    this.recycler = recycler;
  }

  @Nullable
  public TextHistoryVm getVm() {
    // Returns the vm as the subclass setVm stored it, or null before that.
    return vm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.vm is handled and returns true. Other ids return false, and a non-TextHistoryVm
    // value throws ClassCastException.
    if (BR.vm == variableId) {
      setVm((TextHistoryVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static TextHistoryBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TextHistoryBindingBase>inflateInternal(inflater, R.layout.text_history_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextHistoryBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null root and no attaching.
    return ViewDataBinding.<TextHistoryBindingBase>inflateInternal(inflater, R.layout.text_history_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fails with ClassCastException when the view's binding is of another type.
   */
  public static TextHistoryBindingBase bind(@NonNull View view) {
    return (TextHistoryBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.text_history_fragment);
  }
}
