/*
 * Binds an audio search screen to an AudioSearchVm. It keeps the search box text and the view
 * model's query in step in both directions, shows the results list only when the status flow holds
 * EXISTS, and shows the status text only when the box is unfocused and the status is NOT_EXISTS.
 * The clear button turns searchActive off. Setters and flow callbacks only set bits in dirtyFlags
 * and ask for a rebind; executeBindings later takes and clears those bits under the lock and
 * updates only the views whose inputs changed. The status, query and focus flows are watched under
 * local ids 0, 1 and 2, which is the numbering onFieldChange dispatches on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.picker_audio.AudioSearchVm;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import app.ui2.FileExistence;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AudioSearchBinding extends AudioSearchBaseBinding implements ClickListener.ClickHandler {
    /**
     * Maps view ids that carry no binding tag to their slot in the array that mapBindings returns;
     * slot 5 is the outer text input layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // writes the edited search text back into the view model's query
    public final InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            AudioSearchBinding binding = AudioSearchBinding.this;
            String text = TextViewBindingAdapter.getTextString(binding.searchInput);
            AudioSearchVm searchVm = binding.mSearchVm;
            // With no view model bound, or no query flow, the typed text is simply not stored.
            if (searchVm != null) {
                MutableStateFlow query = searchVm.query;
                if (query != null) {
                    // Setting the flow makes it emit, and that emission comes back through
                    // onFieldChange as local id 1 and marks the query bit for the next pass.
                    query.setValue(text);
                }
            }
        }
    };
    // bit 0: status, bit 1: query, bit 2: focus, bit 3: view model, bit 4: initial bind
    public long dirtyFlags = -1L;
    public final TextView statusText;
    /**
     * Routes clear-button clicks to handleClick with source id 1.
     */
    public final ClickListener clearClickListener;
    // The search box, which the base holds as searchEditText.
    public final TextInputEditText searchInput;
    // The view model under the name this binding reads; the base keeps it as searchVm.
    private AudioSearchVm mSearchVm;

    static {
        sViewsWithIds.put(R.id.searchInputBox, 5);
    }

    public AudioSearchBinding(DataBindingComponent bindingComponent, View view) {
        // Finds the six views of the inflated layout: slots 0 to 4 come from binding tags in the
        // layout, and slot 5 comes from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private AudioSearchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1, 3 and 2 hold the button, the recycler view and the edit text that are handed to
        // the base class.
        super(bindingComponent, view, (Button) bindings[1], (RecyclerView) bindings[3], (TextInputEditText) bindings[2]);
        TextInputLayout searchInputBox = (TextInputLayout) bindings[5];
        // Each bound view's layout tag is cleared now that its slot has been resolved.
        clearButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        statusText = (TextView) bindings[4];
        statusText.setTag(null);
        resultsList.setTag(null);
        this.searchInput = this.searchEditText;
        searchInput.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets a later lookup from the view
        // return this instance.
        view.setTag(R.id.dataBinding, this);
        clearClickListener = new ClickListener(this, 1);
        // Overwrites the all-ones start value of dirtyFlags with the initial-bind bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Handles emissions of the status flow (local id 0). Only fieldId 0 counts, and it sets bit 0
     * so that the results list and the status text are recomputed.
     */
    public final boolean onChangeSearchVmExists(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles emissions of the query flow (local id 1), setting bit 1 so that the search text is
     * rewritten.
     */
    public final boolean onChangeSearchVmQuery(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void handleClick(View view, int sourceId) {
        // Every click source clears searchActive, and only the clear button uses this handler;
        // without a view model the click does nothing.
        AudioSearchVm searchVm = this.mSearchVm;
        if (searchVm != null) {
            searchVm.searchActive.setValue(Boolean.FALSE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means that bits set by another thread during
        // this pass are kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AudioSearchVm searchVm = this.mSearchVm;
        boolean notExists = true;
        boolean showStatus = false;
        Boolean missingValue = null;
        MutableStateFlow statusFlow = null;
        FileExistence status;
        boolean showResults;
        String query;
        boolean notFocused;
        // 0x1f covers bits 0 to 4, so this block runs on any dirty input. Each sub-mask adds the
        // view model bit 8 and the initial bit 16 to the one flow it reads.
        if ((0x1fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                if (searchVm != null) {
                    statusFlow = searchVm.status;
                } else {
                    statusFlow = null;
                }
                // Registers this binding on the current status flow under id 0, or drops the
                // registration when the flow is null, so a replaced view model stops feeding
                // updates.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, statusFlow);
                if (statusFlow != null) {
                    status = (FileExistence) statusFlow.getValue();
                } else {
                    status = null;
                }
                // Results show only for EXISTS; a null view model, flow or value hides them.
                if (status == FileExistence.EXISTS) {
                    showResults = true;
                } else {
                    showResults = false;
                }
            } else {
                statusFlow = null;
                status = null;
                showResults = false;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                MutableStateFlow queryFlow;
                if (searchVm != null) {
                    queryFlow = searchVm.query;
                } else {
                    queryFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, queryFlow);
                if (queryFlow != null) {
                    query = (String) queryFlow.getValue();
                } else {
                    query = null;
                }
            } else {
                query = null;
            }
            // 0x1d joins status and focus with view model and initial bind, because the status
            // text depends on both flows.
            long focusDirty = dirtyFlags & 0x1dL;
            if (focusDirty != 0L) {
                MutableStateFlow focusFlow;
                if (searchVm != null) {
                    focusFlow = searchVm.searchFocused;
                } else {
                    focusFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, focusFlow);
                // safeUnbox maps null to false, so a missing view model or focus value counts as
                // not focused.
                notFocused = !ViewDataBinding.safeUnbox(focusFlow != null ? (Boolean) focusFlow.getValue() : missingValue);
                if (focusDirty != 0L) {
                    if (notFocused) {
                        // Bit 0x40 exists only within this pass and records that the status must
                        // still be checked for NOT_EXISTS; 0x20 marks the focused case, where no
                        // check is made.
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                notFocused = false;
            }
        } else {
            status = null;
            query = null;
            notFocused = false;
            showResults = false;
        }
        // Only the unfocused case looks at the status again. Example: unfocused with status
        // NOT_EXISTS gives notExists true and the status text is shown; focused, or a status of
        // EXISTS or null, gives false and the text is hidden.
        if ((dirtyFlags & 0x40L) != 0L) {
            if (searchVm != null) {
                statusFlow = searchVm.status;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, statusFlow);
            if ((statusFlow != null ? (FileExistence) statusFlow.getValue() : status) != FileExistence.NOT_EXISTS) {
                notExists = false;
            }
        } else {
            notExists = false;
        }
        long focusDirty = dirtyFlags & 0x1dL;
        // showStatus stays false unless the focus flow was read in this pass and reported not
        // focused.
        if (focusDirty != 0L && notFocused) {
            showStatus = notExists;
        }
        if ((0x10L & dirtyFlags) != 0L) {
            // Listeners are attached only on the initial bind, since they read mSearchVm at click
            // or edit time instead of capturing it.
            clearButton.setOnClickListener(clearClickListener);
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, searchInputandroidTextAttrChanged);
        }
        if (focusDirty != 0L) {
            BindingAdaptersKt.bindVisibility(statusText, showStatus);
        }
        if ((0x19L & dirtyFlags) != 0L) {
            BindingAdaptersKt.bindVisibility(resultsList, showResults);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // TextViewBindingAdapter.setText skips text that equals what is already shown, so the
            // echo of a typed edit coming back from the query flow does not reset the field.
            TextViewBindingAdapter.setText(searchInput, query);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the initial-bind bit, means a rebind is still owed.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because every mask in executeBindings
            // includes bit 16.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 match the status, query and focus registrations in executeBindings;
        // any other id is ignored.
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        // A focus change sets bit 2, which feeds only the 0x1d mask and therefore
                        // only the status text.
                        dirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                // Returning true tells the framework that a rebind is needed.
                return changed;
            }
            kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
            return onChangeSearchVmQuery(fieldId);
        }
        kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
        return onChangeSearchVmExists(fieldId);
    }

    /**
     * Stores the model both in this binding's field and in the base's field, then marks bit 8 so
     * that every flow is looked up again and re-registered on the next pass.
     */
    public final void setSearchVm(AudioSearchVm searchVm) {
        this.mSearchVm = searchVm;
        this.searchVm = searchVm;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        // Notifies observers of property id 13 before scheduling the rebind.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void setVm(AudioSearchVm vm) {
        setSearchVm(vm);
    }
}
