/*
 * Declares the binding for the ad_loading_include layout, which has no variables and no view
 * fields. It only offers the inflate and bind entry points and a setVariable that has nothing to
 * store.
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

public abstract class LayoutBinding extends d1.k_2 {

    public LayoutBinding(final int n, final View view, final Object obj) {
        super(n, view, obj);
    }

  /**
   * Reports true for every id and value, including null, without storing anything, because this
   * binding has no variable fields.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutBinding>inflateInternal(inflater, R.layout.ad_loading_include, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutBinding>inflateInternal(inflater, R.layout.ad_loading_include, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from ad_loading_include, using the default component.
   */
  public static LayoutBinding bind(@NonNull View view) {
    return (LayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ad_loading_include);
  }
}
