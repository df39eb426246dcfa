/*
 * Binds the spectrum edit screen, made of twelve click-bound buttons, a toolbar and two included
 * layouts, to a ZenviNiaVm. Each button click comes back through _internalCallbackOnClick with its
 * own number. The click then becomes a selection, enable or navigation call on the view model's
 * AppController. Changes from the observed SliderViewModel, from the included binding or from
 * setViewModel set bits in dirtyFlags under a lock. h later takes and clears those bits and pushes
 * only the affected values into the views and the two child bindings. n and v forward to both
 * children, so the whole tree invalidates together and shares one lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

import app.billing.BindingAdaptersKt;
import app.billing.prefs.AppController;
import app.callback.ClickListener;
import androidx.lifecycle.LifecycleOwner;
import app.spectrum.visual.AudioTrackState;
import app.ui.SliderViewModel;

/**
 * Binding for the spectrum edit screen. dirtyFlags bits: 1 is a change in the observed slider view
 * model (slot 0), 2 is a change in the included slider binding (slot 1), 4 is a new ZenviNiaVm
 * from setViewModel, and 8 is a full rebind from n().
 */
public final class ZenviNiaBinding13
  extends SpectrumEditBinding4
  implements ClickListener.Listener
{
  public static final d1.k_2.e_2 INCLUDES;
  public static final SparseIntArray VIEW_ID_MAP;
  public final Button advancedButton;
  public final Button applyButton;
  public final Button colorsButton;
  public final ClickListener colorsClickListener;
  /**
   * Once construction is done, every read and write happens under synchronized(this). It starts at
   * -1 here, but n() replaces it with 8 before the constructor returns.
   */
  public long dirtyFlags;
  public final Button discardButton;
  public final ClickListener discardClickListener;
  public final ClickListener advancedClickListener;
  public final ClickListener applyClickListener;
  public final ClickListener numBarsClickListener;
  public final Button numBarsButton;
  public final Button positionButton;
  public final ClickListener positionClickListener;
  public final Button presetButton;
  public final ClickListener presetClickListener;
  public final Button rotateButton;
  public final ClickListener rotateClickListener;
  public final Button shadowButton;
  public final ClickListener shadowClickListener;
  public final Button sizeButton;
  public final ClickListener sizeClickListener;
  public final AbstractZenviNiaBinding2 sliderBinding;
  public final Button toggleEnabledButton;
  public final ClickListener toggleClickListener;
  public final Button transparencyButton;
  public final ClickListener transparencyClickListener;
  
  static
  {
    // The size 21 matches the view count given to p in the constructor. The includes sit in the
    // containers at index 5 and 7, and their bindings fill slots 17 and 16 of the array the
    // constructor reads. These numbers must change together with the constructor's indices.
    INCLUDES = new d1.k_2.e_2(21);
    INCLUDES.a(5, new String[] { "edit_spectrum_0_pattern_plot" }, new int[] { 17 }, new int[] { R.layout.edit_spectrum_0_pattern_plot });
    INCLUDES.a(7, new String[] { "slider_minimal" }, new int[] { 16 }, new int[] { R.layout.slider_minimal });
    // Views that have ids but no binding expressions get the fixed slots 18 to 20. The constructor
    // reads slot 18 as the toggle group and slots 19 and 20 as locals.
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.showBoundaryToggleGroup, 18);
    VIEW_ID_MAP.put(R.id.show_edit_boundary, 19);
    VIEW_ID_MAP.put(R.id.scrollView, 20);
  }
  
  public ZenviNiaBinding13(d1.e_2 paramBindingComponent, View paramView)
  {
    // p fills one Object slot per numbered view, 21 in all, and the private constructor then casts
    // each slot by index.
    this(paramBindingComponent, paramView, d1.k_2.p(paramBindingComponent, paramView, 21, INCLUDES, VIEW_ID_MAP));
  }
  
  private ZenviNiaBinding13(d1.e_2 paramBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slots 18, 16 and 4 supply the superclass's toggle group, its slider_minimal include and the
    // toolbar. A slot that does not hold the cast type throws a ClassCastException here.
    super(paramBindingComponent, paramView, (MaterialButtonToggleGroup)paramArrayOfObject[18], (AbstractSliderBinding)paramArrayOfObject[16], (Toolbar)paramArrayOfObject[4]);
    this.dirtyFlags = -1L;
    ScrollView scrollView = (ScrollView)paramArrayOfObject[20];
    Button showEditBoundaryButton = (Button)paramArrayOfObject[19];
    ((LinearLayout)paramArrayOfObject[0]).setTag(null);
    this.applyButton = ((Button)paramArrayOfObject[1]);
    this.applyButton.setTag(null);
    this.transparencyButton = ((Button)paramArrayOfObject[10]);
    this.transparencyButton.setTag(null);
    this.positionButton = ((Button)paramArrayOfObject[11]);
    this.positionButton.setTag(null);
    this.sizeButton = ((Button)paramArrayOfObject[12]);
    this.sizeButton.setTag(null);
    this.rotateButton = ((Button)paramArrayOfObject[13]);
    this.rotateButton.setTag(null);
    this.shadowButton = ((Button)paramArrayOfObject[14]);
    this.shadowButton.setTag(null);
    this.advancedButton = ((Button)paramArrayOfObject[15]);
    this.advancedButton.setTag(null);
    this.discardButton = ((Button)paramArrayOfObject[2]);
    this.discardButton.setTag(null);
    this.toggleEnabledButton = ((Button)paramArrayOfObject[3]);
    this.toggleEnabledButton.setTag(null);
    ((LinearLayout)paramArrayOfObject[5]).setTag(null);
    // Slot 17 comes from the edit_spectrum_0_pattern_plot include. The slider_minimal include
    // fills slot 16, which the superclass holds as includedBinding.
    this.sliderBinding = ((AbstractZenviNiaBinding2)paramArrayOfObject[17]);
    if (this.sliderBinding != null) {
      setContainedBinding(this.sliderBinding);
    }
    this.presetButton = ((Button)paramArrayOfObject[6]);
    this.presetButton.setTag(null);
    ((LinearLayout)paramArrayOfObject[7]).setTag(null);
    this.numBarsButton = ((Button)paramArrayOfObject[8]);
    this.numBarsButton.setTag(null);
    this.colorsButton = ((Button)paramArrayOfObject[9]);
    this.colorsButton.setTag(null);
    if (this.includedBinding != null) {
      setContainedBinding(this.includedBinding);
    }
    this.toolbar.setTag(null);
    // Stores this binding on the root view under the dataBinding tag.
    paramView.setTag(R.id.dataBinding, this);
    // Each listener's number selects the matching case in _internalCallbackOnClick, for example 4
    // for presetButton and 12 for advancedButton. These listeners are attached to the buttons only
    // in h, on a full rebind.
    this.presetClickListener = new ClickListener(this, 4);
    this.numBarsClickListener = new ClickListener(this, 5);
    this.discardClickListener = new ClickListener(this, 2);
    this.toggleClickListener = new ClickListener(this, 3);
    this.shadowClickListener = new ClickListener(this, 11);
    this.applyClickListener = new ClickListener(this, 1);
    this.advancedClickListener = new ClickListener(this, 12);
    this.sizeClickListener = new ClickListener(this, 9);
    this.rotateClickListener = new ClickListener(this, 10);
    this.transparencyClickListener = new ClickListener(this, 7);
    this.positionClickListener = new ClickListener(this, 8);
    this.colorsClickListener = new ClickListener(this, 6);
    // Construction ends with a full invalidation, so the first h pass sees bit 8 and attaches the
    // listeners and the overflow icon.
    n();
  }
  
  /**
   * Called from q for slot 0. Only field id 0 marks the slider view model dirty; any other id
   * returns false and the change counts as not handled.
   */
  public final boolean onDataChanged(int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void _internalCallbackOnClick(View paramView, int paramInt)
  {
    // Every case reads viewModel at click time and does nothing when it is null, so clicks made
    // before setViewModel are ignored.
    switch (paramInt)
    {
    case 1: 
    {
      ZenviNiaVm localZenviNiaVm = this.viewModel;
      if (localZenviNiaVm != null)
      {
        // Apply restores the track's selected state to the value getWasSelected returns, then
        // sends true to notifyBooleanEvent.
        AudioTrackState trackState = localZenviNiaVm.trackState;
        trackState.setSelected(localZenviNiaVm.getWasSelected());
        localZenviNiaVm.appController.notifyBooleanEvent(true);
      }
      break;
    }
    case 2: 
    {
      ZenviNiaVm localZenviNiaVm = this.viewModel;
      if (localZenviNiaVm != null)
      {
        // Discard and shadow are the only actions that send the current track id along with the
        // action id. They use navigateWithTrack and sendTrackEvent respectively.
        int trackId = localZenviNiaVm.trackState.track.id;
        localZenviNiaVm.appController.navigateWithTrack(R.id.action_to_discard_change_confirmation, trackId);
      }
      break;
    }
    case 3: 
    {
      ZenviNiaVm localZenviNiaVm = this.viewModel;
      if (localZenviNiaVm != null)
      {
        // The view model's flag is flipped first, so adManager.setEnabled receives the new value.
        // Two clicks restore the original state.
        localZenviNiaVm.toggleEnabled = (localZenviNiaVm.toggleEnabled ^ true);
        localZenviNiaVm.appController.adManager.setEnabled(localZenviNiaVm.trackState, localZenviNiaVm.toggleEnabled);
      }
      break;
    }
    case 4: 
    {
      ZenviNiaVm localZenviNiaVm = this.viewModel;
      if (localZenviNiaVm != null) {
        AppController.dispatchEventFor(localZenviNiaVm.appController, R.id.action_to_edit_spectrum_preset);
      }
      break;
    }
    case 5: 
    {
      ZenviNiaVm localZenviNiaVm = this.viewModel;
      if (localZenviNiaVm != null) {
        AppController.dispatchEventFor(localZenviNiaVm.appController, R.id.action_to_edit_spectrum_num_bars);
      }
      break;
    }
    case 6: 
    {
      ZenviNiaVm localZenviNiaVm = this.viewModel;
      if (localZenviNiaVm != null) {
        AppController.dispatchEventFor(localZenviNiaVm.appController, R.id.action_to_edit_spectrum_colors);
      }
      break;
    }
    case 7: 
    {
      ZenviNiaVm localZenviNiaVm = this.viewModel;
      if (localZenviNiaVm != null) {
        AppController.dispatchEventFor(localZenviNiaVm.appController, R.id.action_to_edit_spectrum_transparency);
      }
      break;
    }
    case 8: 
    {
      ZenviNiaVm localZenviNiaVm = this.viewModel;
      if (localZenviNiaVm != null) {
        AppController.dispatchEventFor(localZenviNiaVm.appController, R.id.action_to_edit_spectrum_position);
      }
      break;
    }
    case 9: 
    {
      ZenviNiaVm localZenviNiaVm = this.viewModel;
      if (localZenviNiaVm != null) {
        AppController.dispatchEventFor(localZenviNiaVm.appController, R.id.action_to_edit_spectrum_size);
      }
      break;
    }
    case 10: 
    {
      ZenviNiaVm localZenviNiaVm = this.viewModel;
      if (localZenviNiaVm != null) {
        AppController.dispatchEventFor(localZenviNiaVm.appController, R.id.action_to_edit_spectrum_rotate);
      }
      break;
    }
    case 11: 
    {
      ZenviNiaVm localZenviNiaVm = this.viewModel;
      if (localZenviNiaVm != null)
      {
        int trackId = localZenviNiaVm.trackState.track.id;
        localZenviNiaVm.appController.sendTrackEvent(R.id.action_to_edit_spectrum_shadow, trackId);
      }
      break;
    }
    case 12: 
    {
      ZenviNiaVm localZenviNiaVm = this.viewModel;
      if (localZenviNiaVm != null) {
        AppController.dispatchEventFor(localZenviNiaVm.appController, R.id.action_to_edit_spectrum_advanced);
      }
      break;
    }
    default: 
      break;
    }
  }
  
  @Override
  public final void h()
  {
    long l1;
    synchronized (this)
    {
      // Taking and zeroing the flags under the lock means a change that arrives while the views
      // are being updated sets fresh bits. The next pass then handles it instead of it being lost.
      l1 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ZenviNiaVm localZenviNiaVm = this.viewModel;
    // bit 0x8 is only set by a full invalidation
    long initialBind = 0x8L & l1;
    // The icon is applied only inside the full-rebind block below, where this is always
    // ic_more_vert.
    int overflowIcon = initialBind != 0L ? R.drawable.ic_more_vert : 0;
    Toolbar.OnMenuItemClickListener localMenuItemListener = null;
    // 0xD combines bits 1, 4 and 8: a slider view model change, a new ZenviNiaVm or a full rebind.
    // Example: with flags 1, sliderViewModel is read again, but 1 & 0xC is 0. So the menu listener
    // stays null, the toolbar block below is skipped, and the toolbar keeps its earlier listener.
    long sliderDirty = 0xDL & l1;
    SliderViewModel sliderViewModel;
    if (sliderDirty != 0L)
    {
      if (localZenviNiaVm != null) {
        sliderViewModel = localZenviNiaVm.sliderViewModel;
      } else {
        sliderViewModel = null;
      }
      // Slot 0 is passed the current slider view model, or null when there is no ZenviNiaVm. q
      // turns a slot 0 change back into bit 1.
      x(0, sliderViewModel);
      if (((l1 & 0xCL) != 0L) && (localZenviNiaVm != null)) {
        localMenuItemListener = localZenviNiaVm.menuListener;
      }
    }
    else
    {
      sliderViewModel = null;
    }
    // The listener objects are final, so they and the overflow icon only need setting once per
    // full rebind.
    if (initialBind != 0L)
    {
      this.applyButton.setOnClickListener(this.applyClickListener);
      this.transparencyButton.setOnClickListener(this.transparencyClickListener);
      this.positionButton.setOnClickListener(this.positionClickListener);
      this.sizeButton.setOnClickListener(this.sizeClickListener);
      this.rotateButton.setOnClickListener(this.rotateClickListener);
      this.shadowButton.setOnClickListener(this.shadowClickListener);
      this.advancedButton.setOnClickListener(this.advancedClickListener);
      this.discardButton.setOnClickListener(this.discardClickListener);
      this.toggleEnabledButton.setOnClickListener(this.toggleClickListener);
      this.presetButton.setOnClickListener(this.presetClickListener);
      this.numBarsButton.setOnClickListener(this.numBarsClickListener);
      this.colorsButton.setOnClickListener(this.colorsClickListener);
      BindingAdaptersKt.setOverflowIconRes(this.toolbar, overflowIcon);
    }
    // On a new ZenviNiaVm or a full rebind, the pattern-plot binding gets the whole view model and
    // the toolbar gets its menu listener. The listener is null when the view model is null.
    if ((l1 & 0xCL) != 0L)
    {
      this.sliderBinding.setViewModel(localZenviNiaVm);
      BindingAdaptersKt.setMenuItemClickListener(this.toolbar, localMenuItemListener);
    }
    if (sliderDirty != 0L) {
      // includedBinding receives only the slider part of the view model, and only when bit 1, 4 or
      // 8 was set.
      this.includedBinding.setViewModel(sliderViewModel);
    }
    // Both children run i() on every pass, even when this binding had no dirty bits.
    this.includedBinding.i();
    this.sliderBinding.i();
  }
  
  @Override
  public final boolean l()
  {
    // Reports pending work if this binding or either child has any. The lock covers only this
    // binding's own flags.
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    if (this.includedBinding.l()) {
      return true;
    }
    if (this.sliderBinding.l()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void n()
  {
    synchronized (this)
    {
      // This is an assignment rather than an OR, because bit 8 passes every mask in h and so a
      // full rebind already covers all partial bits.
      this.dirtyFlags = 8L;
    }
    // The children are invalidated too, so the next pass refreshes the whole tree.
    this.includedBinding.n();
    this.sliderBinding.n();
    s();
  }
  
  @Override
  public final boolean q(int paramInt1, int paramInt2, Object paramObject)
  {
    // paramInt1 is the observed slot: 0 is the SliderViewModel and 1 is the included
    // AbstractSliderBinding. Only field id 0 counts, and the casts serve only as type checks.
    switch (paramInt1)
    {
    default: 
      return false;
    case 0: 
      paramObject = (SliderViewModel)paramObject;
      return onDataChanged(paramInt2);
    case 1: 
      paramObject = (AbstractSliderBinding)paramObject;
      if (paramInt2 == 0)
      {
        synchronized (this)
        {
          this.dirtyFlags |= 2L;
        }
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void v(LifecycleOwner paramLifecycleOwner)
  {
    // Forwards the lifecycle owner to both includes after the superclass, so every binding in the
    // tree uses the same owner.
    super.v(paramLifecycleOwner);
    this.includedBinding.v(paramLifecycleOwner);
    this.sliderBinding.v(paramLifecycleOwner);
  }
  
  @Override
  public final void setViewModel(ZenviNiaVm paramZenviNiaVm)
  {
    // The field is written before the flag is set, so when h sees bit 4 it reads the new view
    // model.
    this.viewModel = paramZenviNiaVm;
    synchronized (this)
    {
      this.dirtyFlags |= 4L;
    }
    f(13);
    s();
  }
}
