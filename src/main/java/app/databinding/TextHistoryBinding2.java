/*
 * Binds the holder_text_history layout to two variables, a TextHistoryVm and a caption String.
 * Each variable has an abstract setter for a subclass to implement and a getter that reads mVm or
 * mCaption. setVariable picks the setter by id, and inflate and bind use the default
 * DataBindingUtil component.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvinix.visualizationvideomaker.ui.picker_text_history.TextHistoryVm;

import binding.ViewDataBinding;

public abstract class TextHistoryBinding2 extends ViewDataBinding {
    protected TextHistoryVm mVm;
    protected String mCaption;

    public abstract void setVm(TextHistoryVm vm);

    public abstract void setCaption(String caption);

    public TextHistoryBinding2(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

  @Nullable
  public TextHistoryVm getVm() {
    return mVm;
  }

  /**
   * Null until a subclass stores a caption.
   */
  @Nullable
  public String getCaption() {
    return mCaption;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Checks BR.vm first, then BR.caption, and returns false for any other id. The String cast
    // means a caption that is not a string fails, while null passes through to setCaption.
    if (BR.vm == variableId) {
      setVm((TextHistoryVm) variable);
    } else if (BR.caption == variableId) {
      setCaption((String) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static TextHistoryBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TextHistoryBinding2>inflateInternal(inflater, R.layout.holder_text_history, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Detached inflation with no parent view.
   */
  @NonNull
  public static TextHistoryBinding2 inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TextHistoryBinding2>inflateInternal(inflater, R.layout.holder_text_history, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static TextHistoryBinding2 bind(@NonNull View view) {
    return (TextHistoryBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_text_history);
  }
}
