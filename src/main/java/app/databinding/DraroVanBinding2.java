/*
 * Declares the binding for the encode_settings_inc_card layout, which exposes its OK and cancel
 * buttons, preview card, container frame and title text as fields and holds one DraroVanVm
 * variable. The views are passed in through the constructor and stored unchanged; the vm is set
 * through setVm, which a concrete subclass implements.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm;

public abstract class DraroVanBinding2 extends d1.k_2 {

    public final Button cancelButton;
    public final FrameLayout container;
    public final Button okButton;
    public final MaterialCardView previewCard;
    protected DraroVanVm vm;
    public final TextView titleText;

    /**
     * The parameters come in a different order from the fields, and each one is stored once into
     * the field of the same name.
     */
    public DraroVanBinding2(final Object o, final View view, final Button okButton, final Button cancelButton, final MaterialCardView previewCard, final FrameLayout container, final TextView titleText) {
        super(1, view, o);
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        this.previewCard = previewCard;
        this.container = container;
        this.titleText = titleText;
    }

    public abstract void setVm(final DraroVanVm vm);

  @Nullable
  public DraroVanVm getVm() {
    return vm;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated layout is added to root during
   * inflation.
   */
  @NonNull
  public static DraroVanBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DraroVanBinding2>inflateInternal(inflater, R.layout.encode_settings_inc_card, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DraroVanBinding2 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DraroVanBinding2>inflateInternal(inflater, R.layout.encode_settings_inc_card, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works on a view already inflated from encode_settings_inc_card and uses the default binding
   * component.
   */
  public static DraroVanBinding2 bind(@NonNull View view) {
    return (DraroVanBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.encode_settings_inc_card);
  }
}
