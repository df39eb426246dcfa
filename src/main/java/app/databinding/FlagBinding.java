/*
 * Abstract binding for holder_track_arrow_down with a single Boolean variable named shown. The
 * variable is kept in the field value, which getShown returns. setVariable routes the shown id to
 * setShown, and inflate or bind create instances through the default component.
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

import binding.ViewDataBinding;

public abstract class FlagBinding extends ViewDataBinding {

    /**
     * Boxed Boolean, so besides true and false it can hold null; that is its value before setShown
     * is first called.
     */
    protected Boolean value;

    public FlagBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setShown(Boolean value);

  @Nullable
  public Boolean getShown() {
    return value;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the shown id is accepted. Any other id returns false, and a non-null variable that is
    // not a Boolean fails the cast.
    if (BR.shown == variableId) {
      setShown((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static FlagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FlagBinding>inflateInternal(inflater, R.layout.holder_track_arrow_down, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FlagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and without attaching.
    return ViewDataBinding.<FlagBinding>inflateInternal(inflater, R.layout.holder_track_arrow_down, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static FlagBinding bind(@NonNull View view) {
    // The view must be inflated from holder_track_arrow_down for the cast to this class to hold.
    return (FlagBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_arrow_down);
  }
}
