/*
 * Abstract binding for the free_space layout with two variables, a Boolean flag and a String text.
 * setVariable routes BR.flag and BR.text to setFlag and setText and returns false for any other
 * id. The getters return the protected fields, either of which can be null.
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

public abstract class AbstractTextToggleBinding extends d1.k_2 {
    protected Boolean flag;
    protected String text;
    
    public AbstractTextToggleBinding(
            int i, View rootView, Object obj) {
        super(i, rootView, obj);
    }
    
    public abstract void setFlag(Boolean flag);
    
    public abstract void setText(String text);

  @Nullable
  public Boolean getFlag() {
    return flag;
  }

  @Nullable
  public String getText() {
    return text;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // flag is checked before text. Each match returns true after its setter runs, and a value of
    // the wrong type throws ClassCastException at the cast.
    if (BR.flag == variableId) {
      setFlag((Boolean) variable);
    } else if (BR.text == variableId) {
      setText((String) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AbstractTextToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AbstractTextToggleBinding>inflateInternal(inflater, R.layout.free_space, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractTextToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached.
    return ViewDataBinding.<AbstractTextToggleBinding>inflateInternal(inflater, R.layout.free_space, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AbstractTextToggleBinding bind(@NonNull View view) {
    // Casts the result of bind, which is called with the default component and this layout id.
    return (AbstractTextToggleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.free_space);
  }
}
