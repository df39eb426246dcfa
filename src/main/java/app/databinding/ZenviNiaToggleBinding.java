package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

import app.billing.BindingAdaptersKt;
import app.billing.prefs.AppController;
import callback.ClickListener;

/**
 * Panel with one button and two switches. dirtyFlags bits: 1 is firstVisible, 2 is firstChecked, 4
 * is secondVisible, 8 is secondChecked (observation slots 0 to 3), 16 is a new view model, and 32
 * is a full rebind.
 */
public final class ZenviNiaToggleBinding
  extends SpectrumPanelBinding2
  implements ClickListener.ClickCallback
{
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  public final Button actionButton;
  public final ClickListener clickListener;
  public long dirtyFlags;
  /**
   * Two-way link. When the user toggles the first switch, the new state is written into
   * firstChecked. Without a view model, or if that flow is null, the change stays only in the
   * view.
   */
  public final InverseBindingListener firstSwitchListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      boolean checked = ZenviNiaToggleBinding.this.firstSwitch.isChecked();
      ZenviNiaVm localZenviNiaVm = ZenviNiaToggleBinding.this.viewModel;
      if (localZenviNiaVm != null)
      {
        MutableStateFlow localFlow = localZenviNiaVm.firstChecked;
        if (localFlow != null) {
          localFlow.setValue(Boolean.valueOf(checked));
        }
      }
    }
  };
  public final MaterialSwitch firstSwitch;
  public final InverseBindingListener secondSwitchListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      boolean checked = ZenviNiaToggleBinding.this.secondSwitch.isChecked();
      ZenviNiaVm localZenviNiaVm = ZenviNiaToggleBinding.this.viewModel;
      if (localZenviNiaVm != null)
      {
        MutableStateFlow localFlow = localZenviNiaVm.secondChecked;
        if (localFlow != null) {
          localFlow.setValue(Boolean.valueOf(checked));
        }
      }
    }
  };
  public final MaterialSwitch secondSwitch;
  
  static
  {
    VIEW_ID_MAP.put(R.id.scrollView, 4);
  }
  
  public ZenviNiaToggleBinding(DataBindingComponent paramBindingComponent, View paramView)
  {
    // Five slots with no includes. Slot 4 holds the scroll view, which is only cast and never
    // bound.
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 5, null, VIEW_ID_MAP));
  }
  
  private ZenviNiaToggleBinding(DataBindingComponent paramBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(4, paramView, paramBindingComponent);
    this.dirtyFlags = -1L;
    ScrollView scrollView = (ScrollView)paramArrayOfObject[4];
    ((LinearLayout)paramArrayOfObject[0]).setTag(null);
    this.actionButton = ((Button)paramArrayOfObject[1]);
    this.actionButton.setTag(null);
    this.firstSwitch = ((MaterialSwitch)paramArrayOfObject[2]);
    this.firstSwitch.setTag(null);
    this.secondSwitch = ((MaterialSwitch)paramArrayOfObject[3]);
    this.secondSwitch.setTag(null);
    setRootTag(paramView);
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }
  
  /**
   * Marks bit 2, which the rebind pass reads as firstChecked through mask 0x32.
   */
  public final boolean onChangeFirstEnabled(int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Marks bit 1, which the rebind pass reads as firstVisible through mask 0x31.
   */
  public final boolean onChangeFirstValue(int paramInt)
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
  
  /**
   * Marks bit 4, which the rebind pass reads as secondVisible through mask 0x34.
   */
  public final boolean onChangeSecondValue(int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void _internalCallbackOnClick(int paramInt, View paramView)
  {
    ZenviNiaVm localZenviNiaVm = this.viewModel;
    if (localZenviNiaVm != null)
    {
      AppController localAppController = localZenviNiaVm.appController;
      if (localAppController != null) {
        localAppController.notifyBooleanEvent(false);
      }
    }
  }
  
  @Override
  public final void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ZenviNiaVm localZenviNiaVm = this.viewModel;
    boolean secondChecked;
    Boolean firstVisible;
    Boolean secondVisible;
    boolean firstChecked;
    // 0x3F is every bit. Each flow below is read only when its own bit, bit 16 or bit 32 is set.
    // Example: flags 0x2 read only firstChecked, because 0x2 & 0x32 is nonzero while 0x2 & 0x31 is
    // zero.
    if ((0x3FL & l1) != 0L)
    {
      if ((l1 & 0x31L) != 0L)
      {
        MutableStateFlow localFlow;
        if (localZenviNiaVm != null) {
          localFlow = localZenviNiaVm.firstVisible;
        } else {
          localFlow = null;
        }
        // Re-registers slot 0 on the current flow, or clears it when there is none, so an old view
        // model's flow no longer marks this binding dirty.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, localFlow);
        if (localFlow != null) {
          firstVisible = (Boolean)localFlow.getValue();
        } else {
          firstVisible = null;
        }
      }
      else
      {
        firstVisible = null;
      }
      if ((l1 & 0x32L) != 0L)
      {
        MutableStateFlow localFlow;
        if (localZenviNiaVm != null) {
          localFlow = localZenviNiaVm.firstChecked;
        } else {
          localFlow = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, localFlow);
        // A missing flow or a null value becomes unchecked.
        firstChecked = safeUnbox(localFlow != null ? (Boolean)localFlow.getValue() : null);
      }
      else
      {
        firstChecked = false;
      }
      if ((l1 & 0x34L) != 0L)
      {
        MutableStateFlow localFlow;
        if (localZenviNiaVm != null) {
          localFlow = localZenviNiaVm.secondVisible;
        } else {
          localFlow = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, localFlow);
        if (localFlow != null) {
          secondVisible = (Boolean)localFlow.getValue();
        } else {
          secondVisible = null;
        }
      }
      else
      {
        secondVisible = null;
      }
      if ((l1 & 0x38L) != 0L)
      {
        MutableStateFlow localFlow;
        if (localZenviNiaVm != null) {
          localFlow = localZenviNiaVm.secondChecked;
        } else {
          localFlow = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, localFlow);
        secondChecked = safeUnbox(localFlow != null ? (Boolean)localFlow.getValue() : null);
      }
      else
      {
        secondChecked = false;
      }
    }
    else
    {
      secondChecked = false;
      secondVisible = null;
      firstChecked = false;
      firstVisible = null;
    }
    // bit 0x20 is only set by a full invalidation
    if ((l1 & 0x20L) != 0L)
    {
      this.actionButton.setOnClickListener(this.clickListener);
      CompoundButtonBindingAdapter.setListeners(this.firstSwitch, null, this.firstSwitchListener);
      CompoundButtonBindingAdapter.setListeners(this.secondSwitch, null, this.secondSwitchListener);
    }
    if ((l1 & 0x32L) != 0L) {
      // Setting the checked state fires firstSwitchListener, which writes the same value back into
      // the flow.
      CompoundButtonBindingAdapter.setChecked(this.firstSwitch, firstChecked);
    }
    if ((l1 & 0x31L) != 0L) {
      BindingAdaptersKt.bindVisibility(this.firstSwitch, firstVisible);
    }
    if ((l1 & 0x38L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.secondSwitch, secondChecked);
    }
    if ((l1 & 0x34L) != 0L) {
      // The second switch uses a different visibility adapter from the first, so a false value may
      // not hide the two switches the same way.
      BindingAdaptersKt.bindVisibilityOrHide(this.secondSwitch, secondVisible);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns the single full-rebind bit 32, dropping any partial bits, since a full pass covers
      // them all.
      this.dirtyFlags = 32L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    switch (paramInt1)
    {
    default: 
      return false;
    case 0: 
      paramObject = (StateFlow)paramObject;
      return onChangeFirstValue(paramInt2);
    case 1: 
      paramObject = (StateFlow)paramObject;
      return onChangeFirstEnabled(paramInt2);
    case 2: 
      paramObject = (StateFlow)paramObject;
      return onChangeSecondValue(paramInt2);
    case 3: 
      paramObject = (StateFlow)paramObject;
      if (paramInt2 == 0)
      {
        synchronized (this)
        {
          this.dirtyFlags |= 8L;
        }
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void setViewModel(ZenviNiaVm paramZenviNiaVm)
  {
    this.viewModel = paramZenviNiaVm;
    synchronized (this)
    {
      // Bit 16 is part of every flow mask, so the next pass re-reads all four flows from the new
      // view model.
      this.dirtyFlags |= 16L;
    }
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }
}
