/*
 * Binds the edit_spectrum_custom_texture_fragment layout to a ZenviNiaVm and exposes its views:
 * title and subtitle text, a thumbnail, three buttons, a scroll view, three nested
 * SpectrumControlsBinding objects and a MaterialButtonToggleGroup. An instance comes from inflate
 * or bind. The vm arrives through setVm or setVariable, and getVm reads it from mVm.
 * getFirstButton, getSecondButton and getThirdButton return the three button fields under other
 * names.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

public abstract class ZenviNiaBinding6 extends d1.k_2 {
    public static final int ZERO;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ShapeableImageView thumbnailView;
    public final Button mPrimaryButton;
    public final Button mSecondaryButton;
    public final ScrollView scrollView;
    public final SpectrumControlsBinding thirdSliderBinding;
    public final SpectrumControlsBinding secondSliderBinding;
    public final SpectrumControlsBinding firstSliderBinding;
    public final MaterialButtonToggleGroup toggleGroup;
    protected ZenviNiaVm mVm;

    static {
        ZERO = 0;
    }

    public ZenviNiaBinding6(Object _bindingComponent, View _root, TextView title, TextView subtitle,
        ShapeableImageView image, Button primaryButton, Button secondaryButton, Button tertiaryButton,
        ScrollView scrollView, SpectrumControlsBinding numBarsControls, SpectrumControlsBinding rangeControls,
        SpectrumControlsBinding smoothingControls, MaterialButtonToggleGroup toggleGroup) {
        // The three buttons are stored in order as mPrimaryButton, mSecondaryButton and
        // mTertiaryButton. The nested bindings are stored crosswise: smoothingControls becomes
        // firstSliderBinding, rangeControls becomes secondSliderBinding and numBarsControls
        // becomes thirdSliderBinding.
        super(_bindingComponent, _root, 11);
        this.titleText = title;
        this.subtitleText = subtitle;
        this.thumbnailView = image;
        this.mPrimaryButton = primaryButton;
        this.mSecondaryButton = secondaryButton;
        this.mTertiaryButton = tertiaryButton;
        this.scrollView = scrollView;
        this.thirdSliderBinding = numBarsControls;
        this.secondSliderBinding = rangeControls;
        this.firstSliderBinding = smoothingControls;
        this.toggleGroup = toggleGroup;
    }
    public abstract void setVm(ZenviNiaVm vm);
    /**
     * Declared after setVm but, like the other view fields, final and assigned once in the
     * constructor.
     */
    public final Button mTertiaryButton;

  /** The three colour-balance toggles under the names the custom texture screen reads. */
  public Button getFirstButton() {
    return mPrimaryButton;
  }

  /**
   * Returns the same object as mSecondaryButton, so changes made through either name affect one
   * button.
   */
  public Button getSecondButton() {
    return mSecondaryButton;
  }

  /**
   * Returns the same object as mTertiaryButton, the sixth constructor argument.
   */
  public Button getThirdButton() {
    return mTertiaryButton;
  }

  @Nullable
  public ZenviNiaVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.vm is accepted. Other ids return false, and a non-ZenviNiaVm object fails at the
    // cast.
    if (BR.vm == variableId) {
      setVm((ZenviNiaVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static ZenviNiaBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ZenviNiaBinding6>inflateInternal(inflater, R.layout.edit_spectrum_custom_texture_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZenviNiaBinding6 inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller must attach the root, for example as fragment content.
    return ViewDataBinding.<ZenviNiaBinding6>inflateInternal(inflater, R.layout.edit_spectrum_custom_texture_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static ZenviNiaBinding6 bind(@NonNull View view) {
    // Uses the default DataBindingUtil component, the same as both inflate overloads.
    return (ZenviNiaBinding6) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_spectrum_custom_texture_fragment);
  }
}
