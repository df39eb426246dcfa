/*
 * Binds a panel of one action button and two MaterialSwitches to four StateFlows of a ZenviNiaVm:
 * firstVisible, firstChecked, secondVisible and secondChecked. h passes each flow to d1.o_2.a with
 * its slot number, 0 to 3. q maps a change in slot 0, 1, 2 or 3 to dirty bit 1, 2, 4 or 8, while
 * bit 16 marks a new view model and bit 32 a full rebind. Data flows both ways: h pushes checked
 * and visibility values into the switches, and the switch listeners write each switch's state back
 * into its checked flow. The button sends false to the AppController's notifyBooleanEvent.
 */
package app.databinding;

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
import app.callback.ClickListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class ZenviNiaToggleBinding
  extends SpectrumPanelBinding2
  implements ClickListener.Listener
{
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  public final Button actionButton;
  public final ClickListener clickListener;
  public long dirtyFlags;
  /**
   * Writes firstSwitch's checked state into firstChecked. It is attached in h only on a full
   * rebind and does nothing while there is no view model.
   */
  public final d1.g_2 firstSwitchListener = new d1.g_2()
  {
    @Override
    public final void a()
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
  /**
   * Mirrors firstSwitchListener for secondSwitch and the secondChecked flow.
   */
  public final d1.g_2 secondSwitchListener = new d1.g_2()
  {
    @Override
    public final void a()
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
  
  public ZenviNiaToggleBinding(d1.e_2 paramBindingComponent, View paramView)
  {
    // Five views are looked up and there are no includes. VIEW_ID_MAP places the scroll view at
    // slot 4.
    this(paramBindingComponent, paramView, d1.k_2.p(paramBindingComponent, paramView, 5, null, VIEW_ID_MAP));
  }
  
  private ZenviNiaToggleBinding(d1.e_2 paramBindingComponent, View paramView, Object[] paramArrayOfObject)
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
    paramView.setTag(R.id.dataBinding, this);
    this.clickListener = new ClickListener(this, 1);
    // The closing full invalidation sets bit 32, so the first h pass attaches the button and
    // switch listeners.
    n();
  }
  
  /**
   * Called from q for slot 1, which h pairs with firstChecked. Field id 0 sets bit 2, and any
   * other id returns false.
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
   * Called from q for slot 0, which h pairs with firstVisible, and sets bit 1.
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
   * Called from q for slot 2, which h pairs with secondVisible, and sets bit 4.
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
  public final void _internalCallbackOnClick(View paramView, int paramInt)
  {
    // The click id is ignored because this binding creates only one listener. Nothing happens
    // without a view model or an AppController.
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
  public final void h()
  {
    long l1;
    synchronized (this)
    {
      // Snapshotting and clearing under the lock lets changes that arrive during this pass set
      // bits for the next one.
      l1 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ZenviNiaVm localZenviNiaVm = this.viewModel;
    boolean secondChecked;
    Boolean firstVisible;
    Boolean secondVisible;
    boolean firstChecked;
    // 0x3F covers every bit, so if none is set all four values keep their defaults. Each setter
    // below uses the same mask as its read, so a default is never written to a view.
    if ((0x3FL & l1) != 0L)
    {
      // 0x31 is bit 1 (firstVisible changed) plus 16 and 32. Example: flags 4 skips this read and
      // both checked reads and only re-reads secondVisible. The only view call is then
      // bindVisibilityOrHide on secondSwitch.
      if ((l1 & 0x31L) != 0L)
      {
        MutableStateFlow localFlow;
        if (localZenviNiaVm != null) {
          localFlow = localZenviNiaVm.firstVisible;
        } else {
          localFlow = null;
        }
        // The slot is passed its flow on every read, and null when there is no view model.
        d1.o_2.a(this, 0, localFlow);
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
        d1.o_2.a(this, 1, localFlow);
        firstChecked = d1.k_2.u(localFlow != null ? (Boolean)localFlow.getValue() : null);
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
        d1.o_2.a(this, 2, localFlow);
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
        d1.o_2.a(this, 3, localFlow);
        secondChecked = d1.k_2.u(localFlow != null ? (Boolean)localFlow.getValue() : null);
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
      // Listeners are attached only on a full rebind. Each one writes into whichever view model is
      // current when the switch changes.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstSwitch, null, this.firstSwitchListener);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondSwitch, null, this.secondSwitchListener);
    }
    if ((l1 & 0x32L) != 0L) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstSwitch, firstChecked);
    }
    if ((l1 & 0x31L) != 0L) {
      BindingAdaptersKt.bindVisibility(this.firstSwitch, firstVisible);
    }
    if ((l1 & 0x38L) != 0L) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondSwitch, secondChecked);
    }
    if ((l1 & 0x34L) != 0L) {
      BindingAdaptersKt.bindVisibilityOrHide(this.secondSwitch, secondVisible);
    }
  }
  
  @Override
  public final boolean l()
  {
    // There are no child bindings here, so only this binding's flags decide whether work is
    // pending.
    synchronized (this)
    {
      if (this.dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final void n()
  {
    synchronized (this)
    {
      // 32 replaces all partial bits, and every mask in h includes it, so a full rebind reads all
      // four flows and attaches the listeners.
      this.dirtyFlags = 32L;
    }
    s();
  }
  
  @Override
  public final boolean q(int paramInt1, int paramInt2, Object paramObject)
  {
    // paramInt1 is the slot that h used for a flow. Slot 3 is secondChecked and sets bit 8 when
    // field id 0 changes.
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
    // Bit 16 is in every per-flow mask in h, so a new view model makes all four flows be read and
    // passed to their slots again.
    this.viewModel = paramZenviNiaVm;
    synchronized (this)
    {
      this.dirtyFlags |= 16L;
    }
    f(13);
    s();
  }
}
