package app.databinding;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import com.ixvinix.visualizationvideomaker.ui.purchase.PurchaseNotAvailableDialog;

import binding.ViewDataBinding;

/**
 * Base for the purchase-unavailable dialog binding. Its variable is the dialog itself.
 */
public abstract class PurchaseNotAvailableBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    protected PurchaseNotAvailableDialog mFragment;
    public final ScrollView scrollView;

    static {
        DEFAULT_VALUE = 0;
    }

    public PurchaseNotAvailableBinding(Object bindingComponent, View root, ScrollView scrollView) {
        super(bindingComponent, root, 0);
        this.scrollView = scrollView;
    }

    public abstract void setFragment(PurchaseNotAvailableDialog fragment);

  @Nullable
  public PurchaseNotAvailableDialog getFragment() {
    return mFragment;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.fragment == variableId) {
      setFragment((PurchaseNotAvailableDialog) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static PurchaseNotAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PurchaseNotAvailableBinding>inflateInternal(inflater, R.layout.purchase_not_available_dialog, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PurchaseNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PurchaseNotAvailableBinding>inflateInternal(inflater, R.layout.purchase_not_available_dialog, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static PurchaseNotAvailableBinding bind(@NonNull View view) {
    return (PurchaseNotAvailableBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.purchase_not_available_dialog);
  }
}
