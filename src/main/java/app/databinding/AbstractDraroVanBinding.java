/*
 * Abstract binding for the encode_codec_fragment layout, holding its ScrollView and a DraroVanVm
 * variable. Instances come from inflate or bind. The view model is then set through setViewModel,
 * either directly or through setVariable with BR.viewModel, and getViewModel returns the protected
 * field.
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
import android.widget.ScrollView;

import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm;

public abstract class AbstractDraroVanBinding extends d1.k_2 {
    public static final int bindingVersion = 0;
    
    public final ScrollView scrollView;
    protected DraroVanVm viewModel;
    
    public AbstractDraroVanBinding(
            Object obj, View rootView, ScrollView scrollView) {
        super(3, rootView, obj);
        this.scrollView = scrollView;
    }
    
    public abstract void setViewModel(DraroVanVm viewModel);

  @Nullable
  public DraroVanVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The id check comes first, so an unknown id returns false before any cast. A known id with a
    // value of the wrong type throws ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((DraroVanVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractDraroVanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractDraroVanBinding>inflateInternal(inflater, R.layout.encode_codec_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractDraroVanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and attachToRoot false, so the caller attaches the returned view.
    return ViewDataBinding.<AbstractDraroVanBinding>inflateInternal(inflater, R.layout.encode_codec_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractDraroVanBinding bind(@NonNull View view) {
    // bind is called with the default component and this layout id, and the result is cast to this
    // type, so an object of another type fails with ClassCastException.
    return (AbstractDraroVanBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.encode_codec_fragment);
  }
}
