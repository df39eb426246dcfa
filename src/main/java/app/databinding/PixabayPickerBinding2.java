/*
 * Abstract binding for the holder_pixabay_load_more layout. It keeps no view references, only a
 * PixabayPickerVm variable set through the abstract setViewModel. setVariable forwards the
 * BR.viewModel id and returns false for any other. The static inflate and bind methods create or
 * attach the binding for that layout.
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

import com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayPickerVm;

public abstract class PixabayPickerBinding2 extends d1.k_2 {

  protected PixabayPickerVm viewModel;

  public PixabayPickerBinding2(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }

  public abstract void setViewModel(PixabayPickerVm viewModel);

  @Nullable
  public PixabayPickerVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A matching id with a non-null value of another type fails the cast. Null passes through to
    // setViewModel.
    if (BR.viewModel == variableId) {
      setViewModel((PixabayPickerVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static PixabayPickerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PixabayPickerBinding2>inflateInternal(inflater, R.layout.holder_pixabay_load_more, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PixabayPickerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PixabayPickerBinding2>inflateInternal(inflater, R.layout.holder_pixabay_load_more, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from holder_pixabay_load_more.
   */
  public static PixabayPickerBinding2 bind(@NonNull View view) {
    return (PixabayPickerBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_pixabay_load_more);
  }
}
