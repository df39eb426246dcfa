/*
 * Declares the binding type for the license display layout, holding the layout's text view and a
 * LicenseDisplayFragment variable whose setter a subclass supplies. The static inflate and bind
 * methods use the default binding component with the license_display_fragment layout. setVariable
 * lets callers that only know variable ids reach setFragment.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LicenseDisplayBinding extends ViewDataBinding {
    public static final int NONE;
    @Nullable
    protected com.ixvinix.visualizationvideomaker.ui.about.LicenseDisplayFragment mFragment;
    @NonNull
    public final android.widget.TextView textView;

    static {
        NONE = 0;
    }

    public LicenseDisplayBinding(Object _bindingComponent, View _root
        , android.widget.TextView textView
        ) {
        // The last argument reserves one local observable field slot.
        super(_bindingComponent, _root, 1);
        this.textView = textView;
    }

    public abstract void setFragment(@Nullable com.ixvinix.visualizationvideomaker.ui.about.LicenseDisplayFragment Fragment);

  @Nullable
  public com.ixvinix.visualizationvideomaker.ui.about.LicenseDisplayFragment getFragment() {
    return mFragment;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.fragment is accepted, and a value of another type fails the cast; any other id
    // returns false and changes nothing.
    if (BR.fragment == variableId) {
      setFragment((com.ixvinix.visualizationvideomaker.ui.about.LicenseDisplayFragment) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static LicenseDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LicenseDisplayBinding>inflateInternal(inflater, R.layout.license_display_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LicenseDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to any view group.
    return ViewDataBinding.<LicenseDisplayBinding>inflateInternal(inflater, R.layout.license_display_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static LicenseDisplayBinding bind(@NonNull View view) {
    // The cast holds only when the view is the root of a license_display_fragment layout.
    return (LicenseDisplayBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.license_display_fragment);
  }
}
