/*
 * Abstract binding for the color_picker_grid_include layout, exposing two RecyclerViews and
 * holding a ColorPickerViewModel under the variable name listState rather than viewModel. The
 * model is set through setListState, either directly or via setVariable with BR.listState, and
 * getListState reads the protected field.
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

import app.colorgrid.ColorPickerViewModel;

public abstract class AbstractRecyclerListBinding extends d1.k_2 {
    public static final int bindingVersion = 0;
    
    public final RecyclerView firstList;
    protected ColorPickerViewModel listState;
    public final RecyclerView secondList;
    
    public AbstractRecyclerListBinding(
            Object obj, View rootView, RecyclerView firstList, RecyclerView secondList) {
        super(2, rootView, obj);
        // Both lists are final and assigned only here.
        this.firstList = firstList;
        this.secondList = secondList;
    }
    
    public abstract void setListState(ColorPickerViewModel listState);

  @Nullable
  public ColorPickerViewModel getListState() {
    return listState;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Keyed on BR.listState, so any other id returns false. A matching null value is forwarded as
    // null, and a value of the wrong type throws ClassCastException.
    if (BR.listState == variableId) {
      setListState((ColorPickerViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractRecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractRecyclerListBinding>inflateInternal(inflater, R.layout.color_picker_grid_include, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return ViewDataBinding.<AbstractRecyclerListBinding>inflateInternal(inflater, R.layout.color_picker_grid_include, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractRecyclerListBinding bind(@NonNull View view) {
    // Casts the result of bind, which is called with the default component and this layout id.
    return (AbstractRecyclerListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.color_picker_grid_include);
  }
}
