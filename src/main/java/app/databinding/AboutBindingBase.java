/*
 * Ties the about_fragment layout to an AboutVm. A subclass constructor hands in the six view
 * references, and setVariable sends the vm variable id to the abstract setVm. The static inflate
 * and bind methods create or fetch the binding for that layout. This class only holds state;
 * subclasses supply the setters and the binding pass.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvinix.visualizationvideomaker.ui.about.AboutVm;

public abstract class AboutBindingBase extends d1.k_2 {
  protected AboutVm mVm;

  public abstract void setVm(AboutVm vm);

  /** The view model under the name that the Impl reads; setVm sets it too. */
  protected AboutVm mAppProvider;

  /**
   * setVariable has no branch for this setter, so callers must invoke it directly; a value sent
   * through setVariable only reaches setVm.
   */
  public abstract void appProvider(AboutVm provider);

  /**
   * Each view reference is final and set once by the constructor, so it stays tied to the layout
   * instance this binding was made for.
   */
  public final TextView copyrightText;

  public final Button licensesButton;

  public final Button rateButton;

  public final RecyclerView rv;

  public final Button termsButton;

  public final TextView versionText;

  public AboutBindingBase(Object _bindingComponent, View _root
      , TextView copyrightText
      , Button licensesButton
      , Button rateButton
      , RecyclerView rv
      , Button termsButton
      , TextView versionText
  ) {
    super(_bindingComponent, _root, 2);
    this.copyrightText = copyrightText;
    this.licensesButton = licensesButton;
    this.rateButton = rateButton;
    this.rv = rv;
    this.termsButton = termsButton;
    this.versionText = versionText;
  }

  public static final int bindingVersion = 0;

  @Nullable
  public AboutVm getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true only for BR.vm and reports every other id as unhandled. A null variable passes
    // the cast, but any object that is not an AboutVm throws ClassCastException.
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
    // A null root is accepted; attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<AboutBindingBase>inflateInternal(inflater, R.layout.about_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AboutBindingBase>inflateInternal(inflater, R.layout.about_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that the default component gives for a view of about_fragment; a binding of
   * any other type throws ClassCastException.
   */
  public static AboutBindingBase bind(@NonNull View view) {
    return (AboutBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.about_fragment);
  }
}
