/*
 * Abstract binding for the encode_result_fragment layout that keeps its scrollContents container
 * and an EncodeResultVm variable. setVariable accepts only the BR.viewModel id and forwards it to
 * the abstract setViewModel. The static inflate and bind methods create or attach a binding for
 * that layout.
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
import android.widget.LinearLayout;

import com.ixvinix.visualizationvideomaker.ui.encode_result.EncodeResultVm;

/**
 * Abstract binding for the encode result screen; its views are laid out in the scrollContents.
 */
public abstract class EncodeResultBinding extends d1.k_2 {

  public static final int NO_ID = 0;

  public final LinearLayout scrollContents;

  protected EncodeResultVm viewModel;

  public EncodeResultBinding(Object _bindingComponent, View _root, LinearLayout scrollContents) {
    super(_bindingComponent, _root, 5);
    this.scrollContents = scrollContents;
  }

  public abstract void setViewModel(EncodeResultVm viewModel);

  @Nullable
  public EncodeResultVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any other id, so the caller can tell the variable was not set here. A null
    // value is passed on to setViewModel.
    if (BR.viewModel == variableId) {
      setViewModel((EncodeResultVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EncodeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EncodeResultBinding>inflateInternal(inflater, R.layout.encode_result_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EncodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EncodeResultBinding>inflateInternal(inflater, R.layout.encode_result_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind uses the default component and casts the result, so the view is expected to come from
   * encode_result_fragment.
   */
  public static EncodeResultBinding bind(@NonNull View view) {
    return (EncodeResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.encode_result_fragment);
  }
}
