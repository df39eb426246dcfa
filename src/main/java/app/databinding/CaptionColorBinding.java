package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionColorVm;

/**
 * Abstract binding for caption color editing; it wraps an included color panel binding.
 */
public abstract class CaptionColorBinding extends ViewDataBinding {

  public static final int NO_ID = 0;

  public final ColorPanelBinding colorPanelBinding;

  public SimpleEditCaptionColorVm viewModel;

  public CaptionColorBinding(Object _bindingComponent, View _root,
      ColorPanelBinding colorPanelBinding) {
    // Reserves one observable local field slot.
    super(_bindingComponent, _root, 1);
    this.colorPanelBinding = colorPanelBinding;
  }

  public abstract void setViewModel(SimpleEditCaptionColorVm viewModel);
}
