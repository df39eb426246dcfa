/*
 * Shows either a loading indicator or the preset pager, depending on one state flow of a preset
 * view model, and forwards two button taps to a separate spectrum view model. Setting presetVm
 * marks bit 4, which makes executeBindings move the slot 0 registration to the new model's loaded
 * flow. Later emissions come back through onFieldChange as bit 1. setSpectrumVm marks bit 2, which
 * lies outside mask 13, so a new spectrum model changes no view and is read only when a button is
 * tapped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager2.widget.ViewPager2;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import app.billing.prefs.AppController;
import app.coroutine.CoroutineKtKt;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Binds a preset vm's loaded flow to a progress indicator and a pager, and routes two button
 * clicks to an ZenviNiaVm. Bits: loaded 1, spectrumVm 2, presetVm 4, listener setup 8.
 */
@SuppressWarnings("unchecked")
public final class SpectrumTabsBinding extends SpectrumPresetTabsBindingBase implements ClickListener.ClickCallback {

  /**
   * Maps the tab view id to binding index 5, so mapBindings places the TabLayout where the
   * constructor passes it to the base.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab, 5);
  }
  // views
  public final Button firstButton;

  public final LinearProgressIndicator progressIndicator;

  public final Button secondButton;
  // listeners
  public final ClickListener firstClickListener;

  public final ClickListener secondClickListener;
  // dirty flag
  public long mDirtyFlags = -1L;

  public SpectrumTabsBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: 0 is the root, 1 and 2 are the buttons, 3 is the progress bar, 4 is the pager and
    // 5 is the tab layout, as the private constructor unpacks them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private SpectrumTabsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(
        bindingComponent,
        root,
        (ViewPager2) views[4],
        (TabLayout) views[5]
    );
    LinearLayout rootView = (LinearLayout) views[0];
    rootView.setTag(null);
    this.firstButton = (Button) views[1];
    this.firstButton.setTag(null);
    this.secondButton = (Button) views[2];
    this.secondButton.setTag(null);
    this.progressIndicator = (LinearProgressIndicator) views[3];
    this.progressIndicator.setTag(null);
    this.pager.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    firstClickListener = new ClickListener(this, 1);
    secondClickListener = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 8 is also in mask 13, so a full invalidate both attaches the listeners and re-reads
      // loaded.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final void setSpectrumVm(ZenviNiaVm spectrumVm) {
    this.spectrumVm = spectrumVm;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }

  @Override
  public final void setPresetVm(VPresetVm presetVm) {
    this.presetVm = presetVm;
    synchronized (this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(11);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only slot registered in executeBindings; any other slot returns false.
    switch (localFieldId) {
      case 0:
        return onChangePresetVmLoaded(fieldId);
    }
    return false;
  }

  private boolean onChangePresetVmLoaded(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onClick(View callbackArg, int sourceId) {
    final ZenviNiaVm vm;
    switch(sourceId) {
      case 1: {
        // Both branches read spectrumVm when the tap happens; with no model set, the tap is
        // dropped.
        vm = spectrumVm;
        if (vm != null) {
          AppController appController = vm.appController;
          if (appController != null) {
            appController.requestNavigateToPresetTab(false);
          }
        }
        break;
      }
      case 2: {
        vm = spectrumVm;
        if (vm != null) {
          // Emits Unit on requestAddPreset within the view model's scope, so only the event itself
          // carries meaning.
          CoroutineKtKt.emitOn(vm.requestAddPreset, ViewModelKt.getViewModelScope(vm), Unit.INSTANCE);
        }
        break;
      }
      default: {
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final VPresetVm presetVm = this.presetVm;
    // !presetVm.loaded
    boolean presetVmLoadedNot = false;
    // presetVm.loaded
    Boolean presetVmLoaded = null;
    // Mask 13 is 8, 4 and 1: a full invalidate, a new preset vm, or a loaded emission. After
    // setSpectrumVm alone the flags are 2, and 2 & 13 = 0, so neither view is touched.
    long loadedDirtyFlags = dirtyFlags & 13L;
    if (loadedDirtyFlags != 0) {
      MutableStateFlow<?> presetVmLoadedFlow;
      if (presetVm != null) {
        presetVmLoadedFlow = presetVm.loaded;
      } else {
        presetVmLoadedFlow = null;
      }
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, presetVmLoadedFlow);
      if (presetVmLoadedFlow != null) {
        presetVmLoaded = (Boolean) presetVmLoadedFlow.getValue();
      }
      // A null model or a null value unboxes to false, so presetVmLoadedNot becomes true while
      // presetVmLoaded stays null.
      presetVmLoadedNot = !ViewDataBinding.safeUnbox(presetVmLoaded);
    }
    if ((dirtyFlags & 8L) != 0) {
      this.firstButton.setOnClickListener(firstClickListener);
      this.secondButton.setOnClickListener(secondClickListener);
    }
    if (loadedDirtyFlags != 0) {
      BindingAdaptersKt.bindVisibility(this.progressIndicator, presetVmLoadedNot);
      // The indicator takes the negation and the pager the raw value, so both are rebound together
      // whenever loaded changes, for example from false to true.
      BindingAdaptersKt.bindVisibilityOrHide(this.pager, presetVmLoaded);
    }
  }
}
