package app.simple;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.xk;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaPositionFragment;

/**
 * Fragment base that builds a component manager on demand and wraps its context. The wrapper is
 * created once, via initializeComponentContext.
 */
public abstract class SpectrumPositionFragmentBase extends Fragment implements gg.b_2 {

  public volatile dg.f_2 componentManager;

  public final Object componentLock = new Object();

  public dg.h_2 contextWrapper;

  public boolean disableGetContext;

  public boolean injected = false;

  public SpectrumPositionFragmentBase() {}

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
    // A new wrapper is made around the inflater each call, so inflated views reach this fragment
    // through their context.
    return result.cloneInContext(new dg.h_2(result, this));
  }

  @Override
  public final Object a() {
    // Double-checked locking. The volatile read is safe once the manager is published, and the
    // second check under componentLock blocks a duplicate.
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
    // was set, rather than a wrapper around null.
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
    // Throws if a repeated attach brings an activity different from the one inside the existing
    // wrapper. The first attach passes with a null wrapper.
    xk.i(
        wrappedActivity == null
            || dg.f_2.c(wrappedActivity)
                == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Notify the component only on the first attach.
    if (!injected) {
      // Raised before the callback, so onPositionReady runs only on the first attach, even when it
      // throws.
      injected = true;
      SpectrumPositionCallbacks callbacks = (SpectrumPositionCallbacks) a();
      SimpleZenviNiaPositionFragment fragment =
          (SimpleZenviNiaPositionFragment) this;
      callbacks.onPositionReady();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // This overload does not check the context against the held wrapper, unlike
    // onAttach(Activity).
    initializeComponentContext();
    if (!injected) {
      injected = true;
      SpectrumPositionCallbacks callbacks = (SpectrumPositionCallbacks) a();
      SimpleZenviNiaPositionFragment fragment =
          (SimpleZenviNiaPositionFragment) this;
      callbacks.onPositionReady();
    }
  }

  public SpectrumPositionFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
