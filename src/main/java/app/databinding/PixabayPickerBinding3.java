/*
 * Declares the abstract binding for the Pixabay picker layout. It holds the search button, query
 * field and its layout, status text and result list, and leaves setVm to the subclass. setVariable
 * routes the vm variable to setVm. The static inflate and bind helpers create or attach a binding
 * for the pixabay_picker_fragment layout through the default binding component.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayPickerVm;

public abstract class PixabayPickerBinding3 extends d1.k_2 {
    public static final int NO_FLAGS;
    protected PixabayPickerVm mVm;
    public final Button searchButton;
    public final TextInputEditText editText;
    public final TextView statusText;
    public final RecyclerView rv;
    public final TextInputLayout queryLayout;
    /** The search field and the result list under the names the Impl uses. */
    public final TextInputEditText queryInput;
    public final RecyclerView resultList;

    static {
        NO_FLAGS = 0;
    }

    public PixabayPickerBinding3(Object _bindingComponent, View _root
        , Button searchButton, TextInputEditText editText, TextView statusText, RecyclerView rv, TextInputLayout queryLayout) {
        super(3, _root, _bindingComponent);
        this.searchButton = searchButton;
        this.editText = editText;
        this.statusText = statusText;
        this.rv = rv;
        this.queryLayout = queryLayout;
        // queryInput and resultList point to the same objects as editText and rv, so either pair
        // of names reaches the same views.
        this.queryInput = editText;
        this.resultList = rv;
    }
    public abstract void setVm(PixabayPickerVm Vm);

  @Nullable
  public PixabayPickerVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.vm is accepted; any other id returns false and leaves the binding unchanged. A value
    // of the wrong type throws ClassCastException.
    if (BR.vm == variableId) {
      setVm((PixabayPickerVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static PixabayPickerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PixabayPickerBinding3>inflateInternal(inflater, R.layout.pixabay_picker_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PixabayPickerBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and attachToRoot false.
    return ViewDataBinding.<PixabayPickerBinding3>inflateInternal(inflater, R.layout.pixabay_picker_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static PixabayPickerBinding3 bind(@NonNull View view) {
    return (PixabayPickerBinding3) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pixabay_picker_fragment);
  }
}
