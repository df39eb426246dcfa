package app.drarovan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.y0_2;

import com.google.android.gms.internal.ads.xk;

/**
 * Base for the encode settings fragment: wraps its context and injects its dependencies once, on
 * first attach.
 */
public abstract class DraroVanFragmentBase extends Fragment implements gg.b_2 {

  public dg.h_2 contextWrapper;
  public boolean allowNullContext;

  public volatile dg.f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public DraroVanFragmentBase() {
  }

  public DraroVanFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final LayoutInflater G(Bundle savedInstanceState) {
    LayoutInflater inflater = super.G(savedInstanceState);
    // Inflated views receive the wrapping context, so they resolve dependencies through it.
    return inflater.cloneInContext(new dg.h_2(inflater, this));
  }

  @Override
  public final void y(Activity activity) {
    // Marks the attach callback as handled in place of the super call.
    Z = true;
    dg.h_2 componentContextWrapper = contextWrapper;
    // Fails if the fragment is attached again to a different activity; a retained fragment would
    // keep a stale wrapper.
    xk.i(componentContextWrapper == null || dg.f_2.c(
        componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // Both attach callbacks may run, so the flag keeps injection to a single call.
    if (!injected) {
      injected = true;
      ((DraroVanFragmentInjector) a()).injectDraroVanFragment();
    }
  }

  @Override
  public final void z(Context context) {
    super.z(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((DraroVanFragmentInjector) a()).injectDraroVanFragment();
    }
  }

  /**
   * Builds the wrapper only once; later calls keep the first base context.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new dg.h_2(super.l(), this);
      allowNullContext = ag.a_2.a(super.l());
    }
  }

  @Override
  public final Object a() {
    // Double-checked locking; the volatile field lets other threads see a fully built manager.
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
  public final y0_2.b_2 b() {
    return cg.a_2.a(this, super.b());
  }

  @Override
  public final Context l() {
    // Returns null while detached unless the null context was allowed at wrapper creation;
    // otherwise returns the wrapper.
    if (super.l() == null && !allowNullContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
}
