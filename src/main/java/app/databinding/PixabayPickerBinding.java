/*
 * Connects a Pixabay search screen to a PixabayPickerVm. Three vm flows drive the views: queryText
 * fills the input, showMessage and searching set the visibility of statusText and resultList, and
 * searching also controls the progress indicator and whether queryLayout is enabled. q turns flow
 * changes into bits, h takes and clears the bits and writes only what they cover, and the text
 * watcher copies typed text back. Both click callbacks go through onClick by source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayPickerVm;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import app.coroutine.CoroutineKt;
import app.ui.picker.PixabaySearchEditorListener;

public final class PixabayPickerBinding extends PixabayPickerBinding3 implements ClickListener.ClickCallback {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.group_label, 8);
  }

  public PixabayPickerBinding(d1.e_2 _bindingComponent, View _root) {
    this(_bindingComponent, _root, d1.k_2.p(_bindingComponent, _root, 9, null, viewIdMap));
  }

  /**
   * Slots: 0 root, 1 search button, 2 query layout, 3 query input, 4 progress, 5 status text, 6
   * result list, 7 clear container, 8 group label. Callback id 1 is the search button and id 2 the
   * clear container.
   */
  private PixabayPickerBinding(d1.e_2 _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, (Button) bindings[1], (TextInputEditText) bindings[3], (TextView) bindings[5],
        (RecyclerView) bindings[6], (TextInputLayout) bindings[2]);
    TextView unusedView = (TextView) bindings[8];
    this.searchButton.setTag(null);
    this.queryInput.setTag(null);
    this.statusText.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.progressIndicator = (LinearProgressIndicator) bindings[4];
    this.progressIndicator.setTag(null);
    this.clearContainer = (FrameLayout) bindings[7];
    this.clearContainer.setTag(null);
    this.resultList.setTag(null);
    this.queryLayout.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    mCallback20 = new ClickListener(this, 2);
    mCallback19 = new ClickListener(this, 1);
    n();
  }

  @Override
  public final void n() {
    synchronized(this) {
        // Bit 0x10 lies in every flag mask h checks, so this pass attaches the listeners and
        // watcher and rebinds all vm values.
        mDirtyFlags = 0b10000L;
    }
    s();
  }

  @Override
  public final boolean l() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void setVm(PixabayPickerVm Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x8 is in each vm-dependent mask, so a new vm rebinds the editor listener, the query
      // text and all visibility.
      mDirtyFlags |= 0b1000L;
    }
    f(13);
    s();
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    // Local field 0 is queryText, which sets bit 0x1; 1 is showMessage, bit 0x2; 2 is searching,
    // bit 0x4. Only field id 0 counts; other ids return false and leave the flags alone.
    if (localFieldId != 0) {
      boolean changed = true;
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          return false;
        }
        kotlinx.coroutines.flow.StateFlow searchingFlow = (kotlinx.coroutines.flow.StateFlow) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0b0100L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      kotlinx.coroutines.flow.StateFlow showMessageFlow = (kotlinx.coroutines.flow.StateFlow) object;
      return onChangeVmShowMessage(fieldId);
    }
    kotlinx.coroutines.flow.StateFlow queryTextFlow = (kotlinx.coroutines.flow.StateFlow) object;
    return onChangeVmQueryText(fieldId);
  }
  public final boolean onChangeVmQueryText(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0b0001L;
          return true;
      }
    }
    return false;
  }
  public final boolean onChangeVmShowMessage(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0b0010L;
          return true;
      }
    }
    return false;
  }

  @Override
  public final void h() {
    long dirtyFlags;
    synchronized(this) {
      // The bits are taken and cleared under the lock, so changes arriving mid-pass set fresh bits
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    PixabayPickerVm vm = mVm;
    PixabaySearchEditorListener vmEditorActionListener;
    String vmQueryTextValue;
    Boolean vmSearchingValue;
    boolean notSearching;
    boolean queryEnabled;

    // If none of the five bits is set, every later check also fails and nothing is written.
    if ((dirtyFlags & 0b11111L) != 0L) {
      vmEditorActionListener = (dirtyFlags & 0b11000L) != 0L && vm != null ? vm.editorActionListener : null;
      if ((dirtyFlags & 0b11001L) != 0L) {
        kotlinx.coroutines.flow.MutableStateFlow vmQueryText;
        if (vm != null) {
          vmQueryText = vm.queryText;
        } else {
          vmQueryText = null;
        }
        // Local field id 0 matches the id q turns into bit 0x1; a null vm passes null.
        d1.o_2.a(this, 0, vmQueryText);
        if (vmQueryText != null) {
          vmQueryTextValue = (String) vmQueryText.getValue();
        } else {
          vmQueryTextValue = null;
        }
      } else {
        vmQueryTextValue = null;
      }
      // Includes 0x2 because the status and list visibility depend on the searching value as well
      // as on showMessage.
      long searchingFlags = dirtyFlags & 0b11110L;
      if (searchingFlags != 0L) {
        kotlinx.coroutines.flow.MutableStateFlow vmSearching;
        if (vm != null) {
          vmSearching = vm.searching;
        } else {
          vmSearching = null;
        }
        d1.o_2.a(this, 2, vmSearching);
        if (vmSearching != null) {
          vmSearchingValue = (Boolean) vmSearching.getValue();
        } else {
          vmSearchingValue = null;
        }
        notSearching = !d1.k_2.u(vmSearchingValue);
        if (searchingFlags != 0L) {
          // the message flag is only read while no search is running
          if (notSearching) {
              // Only 0x40 and 0x100 are tested below. Example: when notSearching is true, 0x140 is
              // added, showMessage is read and showList becomes its opposite; otherwise 0xA0 is
              // added and showMessage keeps false.
              dirtyFlags |= 0b101000000L;
          }
          else {
              dirtyFlags |= 0b010100000L;
          }
        }
        if ((dirtyFlags & 0b11100L) != 0L) {
          queryEnabled = d1.k_2.u(notSearching);
        } else {
          queryEnabled = false;
        }
      } else {
        vmSearchingValue = null;
        notSearching = false;
        queryEnabled = false;
      }
    } else {
      vmEditorActionListener = null;
      vmQueryTextValue = null;
      vmSearchingValue = null;
      notSearching = false;
      queryEnabled = false;
    }
    boolean showMessage;
    boolean showList;
    if ((dirtyFlags & 0b101000000L) != 0L) {
      kotlinx.coroutines.flow.MutableStateFlow vmShowMessage;
      if (vm != null) {
        vmShowMessage = vm.showMessage;
      } else {
        vmShowMessage = null;
      }
      // Field id 1 is the one q sends to onChangeVmShowMessage and bit 0x2.
      d1.o_2.a(this, 1, vmShowMessage);
      showMessage = d1.k_2.u(vmShowMessage != null ? (Boolean) vmShowMessage.getValue() : null);
      if ((dirtyFlags & 0b1000000L) != 0L) {
        showList = !showMessage;
      } else {
        showList = false;
      }
    } else {
      showMessage = false;
      showList = false;
    }
    // When notSearching is false, both views get false whatever showMessage holds. Example:
    // notSearching true with showMessage true gives statusText true and resultList false.
    long visibilityFlags = dirtyFlags & 0b11110L;
    if (visibilityFlags != 0L) {
      if (!notSearching) {
        showList = false;
      }
      if (!notSearching) {
        showMessage = false;
      }
    } else {
      showMessage = false;
      showList = false;
    }
    // Attached only on the first pass; later passes and vm changes keep the same listeners and
    // watcher.
    if ((dirtyFlags & 0b10000L) != 0L) {
      this.searchButton.setOnClickListener(mCallback19);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.queryInput, null, null, null, searchTextWatcher);
      this.clearContainer.setOnClickListener(mCallback20);
    }
    if ((dirtyFlags & 0b11001L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.queryInput, vmQueryTextValue);
    }
    if ((dirtyFlags & 0b11000L) != 0L) {
      this.queryInput.setOnEditorActionListener(vmEditorActionListener);
    }
    if (visibilityFlags != 0L) {
      BindingAdaptersKt.bindVisibility(this.statusText, showMessage);
      BindingAdaptersKt.bindVisibility(this.resultList, showList);
    }
    if ((dirtyFlags & 0b11100L) != 0L) {
      BindingAdaptersKt.bindVisibilityOrHide(this.progressIndicator, vmSearchingValue);
      this.queryLayout.setEnabled(queryEnabled);
    }
  }
  // writes the edited text back into the view model
  public final d1.g_2 searchTextWatcher = new d1.g_2() {
    @Override
    public final void a() {
      PixabayPickerBinding3 binding = PixabayPickerBinding.this;
      String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.queryInput);
      PixabayPickerVm vm = binding.mVm;
      // With no vm or a null queryText, the typed text stays only in the view.
      if (vm != null) {
        kotlinx.coroutines.flow.MutableStateFlow queryText = vm.queryText;
        if (queryText != null) {
          queryText.setValue(value);
        }
      }
    }
  };
  @Override
  public final void onClick(View callbackArg_0, int sourceId) {
    // Id 1 signals searchEvent in the vm's viewModelScope; id 2 asks the navigator for
    // action_to_pixabay_site. Other ids, or a null vm, do nothing.
    if (sourceId != 1) {
      if (sourceId == 2) {
        PixabayPickerVm vm = mVm;
        if (vm != null) {
          vm.getNavigator().navigate(R.id.action_to_pixabay_site, null, null);
        }
      }
    } else {
      PixabayPickerVm vm = mVm;
      if (vm != null) {
        CoroutineKt.signal(vm.searchEvent, androidx.lifecycle.ViewModelKt.getViewModelScope(vm));
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = -1L;
  public final LinearProgressIndicator progressIndicator;
  public final FrameLayout clearContainer;
  public final ClickListener mCallback20;
  public final ClickListener mCallback19;
}
