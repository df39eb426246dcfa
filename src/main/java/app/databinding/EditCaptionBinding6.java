/*
 * Binds the edit_caption_shadow_offset_fragment layout to an EditCaptionVm and keeps the binding
 * of its included touch pad as captionEditor. A concrete subclass implements setViewModel; inflate
 * and bind create it, and setVariable forwards a BR.viewModel value to setViewModel.
 */
package app.databinding;

import d1.k_2;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm;
import androidx.databinding.ViewDataBinding;

public abstract class EditCaptionBinding6 extends k_2 {
	public static final int NO_ID = 0;
	/**
	 * captionEditor is final, so the nested touch pad binding passed in here stays the same for
	 * the life of this binding.
	 */
	public EditCaptionBinding6(Object _bindingComponent, View _root, TouchPadBinding captionEditor
) {
		super(1, _root, _bindingComponent);
	
		this.captionEditor = captionEditor;
	}
	public abstract void setViewModel(EditCaptionVm ViewModel);
	
	protected EditCaptionVm viewModel;
	
	// Views
	public final TouchPadBinding captionEditor;

  @Nullable
  public EditCaptionVm getViewModel() {
    return viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A null variable still reaches setViewModel, since casting null succeeds; only a value of
    // another type throws ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((EditCaptionVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static EditCaptionBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<EditCaptionBinding6>inflateInternal(inflater, R.layout.edit_caption_shadow_offset_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditCaptionBinding6 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EditCaptionBinding6>inflateInternal(inflater, R.layout.edit_caption_shadow_offset_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses a view already inflated from edit_caption_shadow_offset_fragment instead of inflating a
   * new one, looking it up with the default binding component.
   */
  public static EditCaptionBinding6 bind(@NonNull View view) {
    return (EditCaptionBinding6) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_caption_shadow_offset_fragment);
  }
}
