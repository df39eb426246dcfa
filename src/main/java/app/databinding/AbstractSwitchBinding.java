/*
 * Abstract binding for the holder_track_mute_overlay layout with one Boolean variable named shown.
 * setShown is reached directly or through setVariable with BR.shown. getShown returns the
 * protected flag field, which can hold null because the type is boxed.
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

public abstract class AbstractSwitchBinding extends d1.k_2 {
    protected Boolean flag;
    
    public AbstractSwitchBinding(
            int i, View rootView, Object obj) {
        super(i, rootView, obj);
    }
    
    public abstract void setShown(Boolean flag);

  @Nullable
  public Boolean getShown() {
    return flag;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.shown is handled. A null value passes the Boolean cast, so shown can be set to null
    // as well as to true or false.
    if (BR.shown == variableId) {
      setShown((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractSwitchBinding>inflateInternal(inflater, R.layout.holder_track_mute_overlay, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached inflation: null root, attachToRoot false.
    return ViewDataBinding.<AbstractSwitchBinding>inflateInternal(inflater, R.layout.holder_track_mute_overlay, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractSwitchBinding bind(@NonNull View view) {
    // Casts the result of bind for this layout id to this type.
    return (AbstractSwitchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_mute_overlay);
  }
}
