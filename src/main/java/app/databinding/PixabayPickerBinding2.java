package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayPickerVm;

/**
 * Abstract binding for the Pixabay picker; the subclass fixes its local field count.
 */
public abstract class PixabayPickerBinding2 extends ViewDataBinding {

  public PixabayPickerVm viewModel;

  public PixabayPickerBinding2(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(PixabayPickerVm viewModel);
}
