/*
 * Abstract binding for the holder_track_arrow_up layout with one Boolean variable, shown. The
 * value is set through setShown or through setVariable with BR.shown, and getShown reads the
 * protected flag field.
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

public abstract class AbstractToggleBinding extends d1.k_2 {
    protected Boolean flag;
    
    public AbstractToggleBinding(
            int i, View rootView, Object obj) {
        super(i, rootView, obj);
    }
    
    /**
     * Takes a boxed Boolean, so null is accepted alongside true and false.
     */
    public abstract void setShown(Boolean flag);

  @Nullable
  public Boolean getShown() {
    return flag;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id returns false and changes nothing.
    if (BR.shown == variableId) {
      setShown((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractToggleBinding>inflateInternal(inflater, R.layout.holder_track_arrow_up, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null root and false, so the view is returned unattached.
    return ViewDataBinding.<AbstractToggleBinding>inflateInternal(inflater, R.layout.holder_track_arrow_up, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractToggleBinding bind(@NonNull View view) {
    return (AbstractToggleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_arrow_up);
  }
}
