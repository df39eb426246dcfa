package app.simple;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.xk;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionPositionFragment;

/**
 * Fragment base that builds a component manager on demand and hands out a wrapped context.
 * initializeComponentContext creates the wrapper once and later calls reuse it.
 */
public abstract class CaptionPositionFragmentBase extends Fragment implements gg.b_2 {

  public volatile dg.f_2 componentManager;

  public final Object componentLock = new Object();

  public dg.h_2 contextWrapper;

  public boolean disableGetContext;

  public boolean injected = false;

  public CaptionPositionFragmentBase() {}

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
    // A fresh wrapper is built around the inflater each call, so inflated views reach this
    // fragment through their context.
    return result.cloneInContext(new dg.h_2(result, this));
  }

  @Override
  public final Object a() {
    // The volatile field makes the unlocked read see a complete manager. Rechecking inside the
    // lock keeps concurrent callers from creating two.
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
    // super.getContext() is null before attach. Then null is returned unless disableGetContext is
    // set, instead of wrapping a null context.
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
    // Throws if a later attach brings a different activity than the one held by the existing
    // wrapper. The first attach always passes since the wrapper is null.
    xk.i(
        wrappedActivity == null
            || dg.f_2.c(wrappedActivity)
                == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Notify the component only on the first attach.
    if (!injected) {
      // Set before the callback, so a repeated attach or a throwing callback never triggers it
      // twice.
      injected = true;
      CaptionStyleCallbacks callbacks = (CaptionStyleCallbacks) a();
      SimpleEditCaptionPositionFragment fragment =
          (SimpleEditCaptionPositionFragment) this;
      callbacks.onStyleReady();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Unlike onAttach(Activity), this path does not compare the context with the held wrapper.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      CaptionStyleCallbacks callbacks = (CaptionStyleCallbacks) a();
      SimpleEditCaptionPositionFragment fragment =
          (SimpleEditCaptionPositionFragment) this;
      callbacks.onStyleReady();
    }
  }

  public CaptionPositionFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
