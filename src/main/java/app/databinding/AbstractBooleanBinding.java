/*
 * Base binding for the holder_track_audio_empty layout that carries one nullable Boolean variable,
 * flag. Callers get an instance from inflate or bind. The generated subclass stores the value
 * through setFlag, which setVariable reaches when it is given the BR.flag id.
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

public abstract class AbstractBooleanBinding extends ViewDataBinding {
    protected Boolean mFlag;

    public abstract void setFlag(Boolean flag);

    public AbstractBooleanBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }

  @Nullable
  public Boolean getFlag() {
    return mFlag;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.flag is accepted; any other id returns false and leaves mFlag unchanged. A
    // non-Boolean value under BR.flag fails the cast, while null passes through to setFlag.
    if (BR.flag == variableId) {
      setFlag((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractBooleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractBooleanBinding>inflateInternal(inflater, R.layout.holder_track_audio_empty, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractBooleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<AbstractBooleanBinding>inflateInternal(inflater, R.layout.holder_track_audio_empty, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractBooleanBinding bind(@NonNull View view) {
    return (AbstractBooleanBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_track_audio_empty);
  }
}
