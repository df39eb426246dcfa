package app.databinding;

import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionColorVm;

/**
 * Abstract binding for caption color editing; it wraps an included color panel binding.
 */
public abstract class CaptionColorBinding extends d1.k_2 {

  public static final int NO_ID = 0;

  public final ColorPanelBinding colorPanelBinding;

  public SimpleEditCaptionColorVm viewModel;

  public CaptionColorBinding(Object _bindingComponent, View _root,
      ColorPanelBinding colorPanelBinding) {
    // Reserves one observable local field slot.
    super(1, _root, _bindingComponent);
    this.colorPanelBinding = colorPanelBinding;
  }

  public abstract void setViewModel(SimpleEditCaptionColorVm viewModel);
}
