/*
 * Abstract binding for holder_shadow_preset. It has no view fields of its own and carries two
 * variables, an EditCaptionVm and a CaptionStyle. A subclass implements both setters, and
 * setVariable sends each of the two BR ids to its setter.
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

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;

import injectfragment.CaptionStyle;

public abstract class EditCaptionSheetBaseBinding extends d1.k_2 {

    /**
     * Returned by getCaptionStyle; it stays null until a subclass's setCaptionStyle assigns it.
     */
    protected CaptionStyle captionStyle;

    /**
     * Returned by getVm; it stays null until a subclass's setVm assigns it.
     */
    protected EditCaptionVm captionVm;

    /**
     * All three arguments are passed through as given, with the local field count first.
     */
    public EditCaptionSheetBaseBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }

    public abstract void setVm(EditCaptionVm vm);

    public abstract void setCaptionStyle(CaptionStyle captionStyle);

  @Nullable
  public EditCaptionVm getVm() {
    return captionVm;
  }

  @Nullable
  public CaptionStyle getCaptionStyle() {
    return captionStyle;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((EditCaptionVm) variable);
    } else if (BR.captionStyle == variableId) {
      setCaptionStyle((CaptionStyle) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditCaptionSheetBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditCaptionSheetBaseBinding>inflateInternal(inflater, R.layout.holder_shadow_preset, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditCaptionSheetBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditCaptionSheetBaseBinding>inflateInternal(inflater, R.layout.holder_shadow_preset, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view from holder_shadow_preset; a different binding type fails the cast.
   */
  public static EditCaptionSheetBaseBinding bind(@NonNull View view) {
    return (EditCaptionSheetBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_shadow_preset);
  }
}
