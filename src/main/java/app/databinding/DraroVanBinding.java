/*
 * Keeps text views in step with a view model and turns taps on three of them into view-model
 * actions. Each flow is observed through a registration slot. When one emits, onFieldChange turns
 * the slot into a dirty bit, and executeBindings snapshots and clears the bits, then re-reads and
 * re-registers only the flows whose masks match before applying text and visibility. setVm marks
 * bit 256, which every flow mask contains, so a new model moves all registrations at once. The
 * listeners are attached on the 512 pass and read vm only when tapped.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import app.billing.prefs.AppController;
import app.coroutine.CoroutineKt;
import app.search.AppSettings;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm;

import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Binds eight state flows of DraroVanVm to five text views. Bits 1 to 128 map to
 * registration slots 0 to 7 in the order of onFieldChange; 256 is vm and 512 is listener setup.
 */
@SuppressWarnings("unchecked")
public final class DraroVanBinding extends DraroVanBindingBase implements ClickListener.ClickCallback {

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView hintText;

  public final TextView errorText;

  public final TextView noteText;

  public final ClickListener clickListener3;

  public final ClickListener termsClickListener;

  public final ClickListener purchaseClickListener;

  public long dirtyFlags;

  public DraroVanBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, null));
  }

  private DraroVanBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, (LinearLayout) bindings[0]);
    // invalidateAll at the end of the constructor overwrites this, leaving only 512.
    this.dirtyFlags = -1L;
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) bindings[2];
    this.subtitleText.setTag(null);
    this.hintText = (TextView) bindings[3];
    this.hintText.setTag(null);
    this.errorText = (TextView) bindings[4];
    this.errorText.setTag(null);
    this.noteText = (TextView) bindings[5];
    this.noteText.setTag(null);
    LinearLayout container = (LinearLayout) bindings[0];
    container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Ids 1, 2 and 3 pick the branch in onClick. executeBindings gives id 1 to titleText, id 2 to
    // subtitleText and id 3 to hintText.
    this.clickListener3 = new ClickListener(this, 3);
    this.termsClickListener = new ClickListener(this, 1);
    this.purchaseClickListener = new ClickListener(this, 2);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 512 alone also triggers every flow read, because each per-flow mask (769, 770, 772, 776,
      // 784, 800, 832, 896) contains 512.
      this.dirtyFlags = 512L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void setVm(DraroVanVm Vm) {
    this.vm = Vm;
    synchronized(this) {
      this.dirtyFlags |= 256L;
    }

    this.notifyPropertyChanged(13);
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed;
    // Each case reacts only to fieldId 0, a change of the whole flow value. Any other field id, or
    // a slot above 7, leaves the flags untouched and returns false.
    switch(localFieldId) {
    case 0:
      changed = this.onChangeTitleState(fieldId);
      break;
    case 1:
      changed = this.onChangeSubtitle(fieldId);
      break;
    case 2:
      changed = this.onChangeNoteEnabled(fieldId);
      break;
    case 3:
      changed = this.onChangePriceVisible(fieldId);
      break;
    case 4:
      changed = this.onChangeFooter(fieldId);
      break;
    case 5:
      changed = this.onChangeButtonEnabled(fieldId);
      break;
    case 6:
      changed = this.onChangeTerms(fieldId);
      break;
    case 7:
      if (fieldId == 0) {
        synchronized(this) {
          // Slot 7 is the errorText flow; bit 128 reaches errorText's visibility through mask 896.
          this.dirtyFlags |= 128L;
        }

        changed = true;
      } else {
        changed = false;
      }
      break;
    default:
      changed = false;
    }

    return changed;
  }

  /**
   * Used for slot 0, the titleState flow; bit 1 sets hintText's text through mask 769.
   */
  public final boolean onChangeTitleState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 1L;
      }

      return true;
    } else {
      return false;
    }
  }

  /**
   * Used for slot 1, the noteEnabled flow; bit 2 drives noteText's visibility through mask 770.
   */
  public final boolean onChangeSubtitle(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 2L;
      }

      return true;
    } else {
      return false;
    }
  }

  /**
   * Used for slot 2, the subtitle flow; bit 4 drives subtitleText's visibility through mask 772.
   */
  public final boolean onChangeNoteEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 4L;
      }

      return true;
    } else {
      return false;
    }
  }

  /**
   * Used for slot 3, the hasToRequestTos flow; bit 8 drives titleText's visibility through mask
   * 776.
   */
  public final boolean onChangePriceVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 8L;
      }

      return true;
    } else {
      return false;
    }
  }

  /**
   * Used for slot 4, the footer flow; bit 16 sets titleText's text through mask 784.
   */
  public final boolean onChangeFooter(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 16L;
      }

      return true;
    } else {
      return false;
    }
  }

  /**
   * Used for slot 5, the buttonEnabled flow; bit 32 drives hintText's visibility through mask 800.
   */
  public final boolean onChangeButtonEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 32L;
      }

      return true;
    } else {
      return false;
    }
  }

  /**
   * Used for slot 6, the terms flow; bit 64 sets subtitleText's text through mask 832.
   */
  public final boolean onChangeTerms(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 64L;
      }

      return true;
    } else {
      return false;
    }
  }

  @Override
  public final void onClick(View view, int id) {
    DraroVanVm vm;
    AppController dynamicVmD4;
    // Each branch reads vm at tap time, so a tap before setVm, or after setVm(null), does nothing.
    switch(id) {
    case 1:
      vm = this.vm;
      if (vm != null) {
        AppSettings settings = vm.appController.getAdController();
        // Index 2 in PROPERTIES must be the tosVersion delegate property. The wrong index would
        // give the delegate the wrong property metadata.
        // This recorded version is compared elsewhere; changing it changes which users count as
        // having agreed.
        Integer agreedTosVersion = 20220511;
        settings.setAgreedTosVersion(agreedTosVersion);
        // If the flow held true, this change fires slot 3, and titleText's visibility is rebound
        // on the next pass.
        vm.hasToRequestTos.setValue(Boolean.FALSE);
        // The navigation id is emitted within the view model's coroutine scope instead of being
        // navigated here directly.
        CoroutineKt.emitOn(vm.requestTransitionToShowTerms, ViewModelKt.getViewModelScope(vm), R.id.action_to_terms_of_service_dialog);
      }
      break;
    case 2:
      vm = this.vm;
      if (vm != null) {
        // The purchase branch navigates straight through the controller, with both extra arguments
        // null.
        dynamicVmD4 = vm.appController;
        if (dynamicVmD4 != null) {
          dynamicVmD4.navigate(R.id.action_to_purchase, null, null);
        }
      }
      break;
    case 3:
      vm = this.vm;
      if (vm != null) {
        // The restore branch emits on requestRestorePurchase within the view model's scope and
        // carries no value of its own.
        CoroutineKt.signal(vm.requestRestorePurchase, ViewModelKt.getViewModelScope(vm));
      }
    }

  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so changes that arrive during this pass
      // set fresh bits for the next pass and are not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    DraroVanVm vm = this.vm;
    Boolean errorTextValue = null;
    SpannableStringBuilder titleStateValue;
    Boolean noteEnabledValue;
    Boolean subtitleValue;
    Boolean hasToRequestTosValue;
    SpannableStringBuilder footerValue;
    Boolean buttonEnabledValue;
    SpannableStringBuilder termsValue;
    // 1023 covers all ten bits. A pass with no bit set skips every read and leaves each value
    // null.
    if ((dirtyFlags & 1023L) != 0L) {
      // Mask 769 is 512, 256 and 1: a full invalidate, a new vm, or a titleState emission. After
      // setVm the flags are 256, and 256 & 769 = 256, so slot 0 moves to the new model's flow.
      if ((dirtyFlags & 769L) != 0L) {
        MutableStateFlow<?> titleState;
        if (vm != null) {
          titleState = vm.titleState;
        } else {
          titleState = null;
        }

        // Registering the current flow, or null when vm is null, detaches slot 0 from the previous
        // flow, so an old model stops marking this binding dirty.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, titleState);
        if (titleState != null) {
          titleStateValue = (SpannableStringBuilder) titleState.getValue();
        } else {
          titleStateValue = null;
        }
      } else {
        titleStateValue = null;
      }

      if ((dirtyFlags & 770L) != 0L) {
        MutableStateFlow<?> noteEnabled;
        if (vm != null) {
          noteEnabled = vm.noteEnabled;
        } else {
          noteEnabled = null;
        }

        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, noteEnabled);
        if (noteEnabled != null) {
          noteEnabledValue = (Boolean) noteEnabled.getValue();
        } else {
          noteEnabledValue = null;
        }
      } else {
        noteEnabledValue = null;
      }

      if ((dirtyFlags & 772L) != 0L) {
        MutableStateFlow<?> subtitle;
        if (vm != null) {
          subtitle = vm.subtitle;
        } else {
          subtitle = null;
        }

        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, subtitle);
        if (subtitle != null) {
          subtitleValue = (Boolean) subtitle.getValue();
        } else {
          subtitleValue = null;
        }
      } else {
        subtitleValue = null;
      }

      if ((dirtyFlags & 776L) != 0L) {
        MutableStateFlow<?> hasToRequestTos;
        if (vm != null) {
          hasToRequestTos = vm.hasToRequestTos;
        } else {
          hasToRequestTos = null;
        }

        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, hasToRequestTos);
        if (hasToRequestTos != null) {
          hasToRequestTosValue = (Boolean) hasToRequestTos.getValue();
        } else {
          hasToRequestTosValue = null;
        }
      } else {
        hasToRequestTosValue = null;
      }

      if ((dirtyFlags & 784L) != 0L) {
        MutableStateFlow<?> footer;
        if (vm != null) {
          footer = vm.footer;
        } else {
          footer = null;
        }

        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, footer);
        if (footer != null) {
          footerValue = (SpannableStringBuilder) footer.getValue();
        } else {
          footerValue = null;
        }
      } else {
        footerValue = null;
      }

      if ((dirtyFlags & 800L) != 0L) {
        MutableStateFlow<?> buttonEnabled;
        if (vm != null) {
          buttonEnabled = vm.buttonEnabled;
        } else {
          buttonEnabled = null;
        }

        ViewDataBindingKtx.updateStateFlowRegistration(this, 5, buttonEnabled);
        if (buttonEnabled != null) {
          buttonEnabledValue = (Boolean) buttonEnabled.getValue();
        } else {
          buttonEnabledValue = null;
        }
      } else {
        buttonEnabledValue = null;
      }

      if ((dirtyFlags & 832L) != 0L) {
        MutableStateFlow<?> terms;
        if (vm != null) {
          terms = vm.terms;
        } else {
          terms = null;
        }

        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, terms);
        if (terms != null) {
          termsValue = (SpannableStringBuilder) terms.getValue();
        } else {
          termsValue = null;
        }
      } else {
        termsValue = null;
      }

      if ((dirtyFlags & 896L) != 0L) {
        MutableStateFlow<?> errorTextFlow;
        if (vm != null) {
          errorTextFlow = vm.errorText;
        } else {
          errorTextFlow = null;
        }

        ViewDataBindingKtx.updateStateFlowRegistration(this, 7, errorTextFlow);
        if (errorTextFlow != null) {
          errorTextValue = (Boolean) errorTextFlow.getValue();
        }
      }
    } else {
      errorTextValue = null;
      titleStateValue = null;
      noteEnabledValue = null;
      subtitleValue = null;
      hasToRequestTosValue = null;
      footerValue = null;
      buttonEnabledValue = null;
      termsValue = null;
    }

    // Listeners are attached only on a full invalidate, because bit 512 is set nowhere else.
    if ((dirtyFlags & 512L) != 0L) {
      this.titleText.setOnClickListener(this.termsClickListener);
      this.subtitleText.setOnClickListener(this.purchaseClickListener);
      this.hintText.setOnClickListener(this.clickListener3);
    }

    if ((dirtyFlags & 784L) != 0L) {
      // titleText takes its text from the footer flow and its visibility from hasToRequestTos.
      // Each property is applied only when its own mask matches, so unrelated emissions leave it
      // alone.
      TextViewBindingAdapter.setText(this.titleText, footerValue);
    }

    if ((dirtyFlags & 776L) != 0L) {
      BindingAdaptersKt.bindVisibility(this.titleText, hasToRequestTosValue);
    }

    if ((dirtyFlags & 832L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleText, termsValue);
    }

    if ((dirtyFlags & 772L) != 0L) {
      BindingAdaptersKt.bindVisibility(this.subtitleText, subtitleValue);
    }

    // hintText shows the titleState text, and its visibility follows buttonEnabled.
    if ((dirtyFlags & 769L) != 0L) {
      TextViewBindingAdapter.setText(this.hintText, titleStateValue);
    }

    if ((dirtyFlags & 800L) != 0L) {
      BindingAdaptersKt.bindVisibility(this.hintText, buttonEnabledValue);
    }

    if ((dirtyFlags & 896L) != 0L) {
      // errorText and noteText get only visibility here; their text is not bound.
      BindingAdaptersKt.bindVisibility(this.errorText, errorTextValue);
    }

    if ((dirtyFlags & 770L) != 0L) {
      BindingAdaptersKt.bindVisibility(this.noteText, noteEnabledValue);
    }

  }
}
