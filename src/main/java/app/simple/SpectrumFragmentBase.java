package app.simple;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.xk;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaFragment;

/**
 * Fragment base that builds a component manager on demand and wraps its context. Creation goes
 * through initializeComponentContext, so there is one wrapper per instance.
 */
public abstract class SpectrumFragmentBase extends Fragment implements gg.b_2 {

  public volatile dg.f_2 componentManager;

  public final Object componentLock = new Object();

  public dg.h_2 contextWrapper;

  public boolean disableGetContext;

  public boolean injected = false;

  public SpectrumFragmentBase() {}

  // Creates the context wrapper on first use.
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = new dg.h_2(super.getContext(), this);
      disableGetContext = ag.a_2.a(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is built around the inflater every call, so inflated views reach this fragment
    // through their context.
    return result.cloneInContext(new dg.h_2(result, this));
  }

  @Override
  public final Object a() {
    // Double-checked locking. Because the field is volatile, the unlocked read never sees a
    // partial manager, and the locked recheck stops duplicates.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dg.f_2(this);
        }
      }
    }
    return componentManager.a();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return cg.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // When unattached, super.getContext() is null and null is returned unless disableGetContext
    // was set, instead of wrapping a null context.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    dg.h_2 wrappedActivity = contextWrapper;
    // Throws when a repeated attach brings a different activity than the one inside the existing
    // wrapper. The first attach passes since the wrapper is null.
    xk.i(
        wrappedActivity == null
            || dg.f_2.c(wrappedActivity)
                == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Notify the component only on the first attach.
    if (!injected) {
      // Set ahead of the call, so injectCaptionStyle runs only once per instance, even if it
      // throws.
      injected = true;
      CaptionStyleEntryPoint entryPoint = (CaptionStyleEntryPoint) a();
      SimpleZenviNiaFragment fragment =
          (SimpleZenviNiaFragment) this;
      entryPoint.injectCaptionStyle();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Unlike onAttach(Activity), this path does not compare the context with the held wrapper.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      CaptionStyleEntryPoint entryPoint = (CaptionStyleEntryPoint) a();
      SimpleZenviNiaFragment fragment =
          (SimpleZenviNiaFragment) this;
      entryPoint.injectCaptionStyle();
    }
  }

  public SpectrumFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
