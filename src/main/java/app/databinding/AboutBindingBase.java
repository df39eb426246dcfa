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
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.about.AboutVm;

/**
 * About screen base exposing the version and footer texts, the feedback, license and close
 * buttons, and the links list.
 */
public abstract class AboutBindingBase extends ViewDataBinding {
  protected AboutVm mVm;

  public abstract void setVm(AboutVm vm);

  public final TextView versionText;

  public final Button feedbackButton;

  public final Button licenseButton;

  public final RecyclerView linksList;

  public final Button closeButton;

  public final TextView footerText;

  public AboutBindingBase(Object _bindingComponent, View _root
      , TextView versionText
      , Button feedbackButton
      , Button licenseButton
      , RecyclerView linksList
      , Button closeButton
      , TextView footerText
  ) {
    // Two local field slots are reserved for observables tracked from the about view model.
    super(_bindingComponent, _root, 2);
    this.versionText = versionText;
    this.feedbackButton = feedbackButton;
    this.licenseButton = licenseButton;
    this.linksList = linksList;
    this.closeButton = closeButton;
    this.footerText = footerText;
  }

  public static final int bindingVersion = 0;

  @Nullable
  public AboutVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((AboutVm) variable);
    } else {
      return false;
    }
    return true;
  }

  @NonNull
  public static AboutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AboutBindingBase>inflateInternal(inflater, R.layout.about_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AboutBindingBase>inflateInternal(inflater, R.layout.about_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public static AboutBindingBase bind(@NonNull View view) {
    return (AboutBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.about_fragment);
  }
}
