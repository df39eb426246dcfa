/*
 * Concrete TextHistoryBindingBase that drives a button, three chips, two text views, an inner
 * LinearLayout and a RecyclerView from a TextHistoryVm. Six of the vm's flows are observed for the
 * chips' text and visibility, while its history object is read directly to set the visibility of
 * the other views. Field changes and setVm set bits in mDirtyFlags under a lock, and h() takes and
 * clears those bits and updates only the views whose mask matches. Clicks come back through four
 * ClickListener ids, and each one calls into the vm.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.BindingAdaptersKt;
import app.callback.ClickListener;
import app.coroutine.CoroutineKt;
import app.search.SearchHistory;
import com.google.android.material.chip.Chip;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.picker_text_history.TextHistoryVm;

public final class TextHistoryBinding extends TextHistoryBindingBase implements ClickListener.ClickCallback {

    /**
     * Starts with every bit set; the constructor's n() call replaces it with 0x80.
     */
    public long mDirtyFlags = -1L;
    public final Button mboundView1;
    /**
     * mboundView2 and mboundView3 get their visibility from history.hasRecent(); mboundView7 and
     * the recycler get theirs from whether history.entries is non-empty.
     */
    public final TextView mboundView2;
    public final LinearLayout mboundView3;
    /**
     * mboundView4, 5 and 6 are the first, second and third chips, and h() writes firstChipText,
     * secondChipText and thirdChipText into them in that order.
     */
    public final Chip mboundView4;
    public final Chip mboundView5;
    public final Chip mboundView6;
    public final TextView mboundView7;
    /**
     * Each callback carries the id that onClick switches on: mCallback12 is id 1 for the button,
     * 13 is id 2 for the first chip, 14 is id 3 for the second and 15 is id 4 for the third.
     */
    public final ClickListener mCallback15;
    public final ClickListener mCallback13;
    public final ClickListener mCallback14;
    public final ClickListener mCallback12;

    public TextHistoryBinding(d1.e_2 bindingComponent, View root) {
        // Nine views are mapped with no includes and no id table; index 8 is the RecyclerView
        // handed to the superclass as recycler.
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 9, null, null));
    }

    private TextHistoryBinding(d1.e_2 bindingComponent, View root, final Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[8]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Chip) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Chip) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Chip) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.recycler.setTag(null);
        // Tags the root with this binding under R.id.dataBinding so the binding can be found from
        // the view.
        root.setTag(R.id.dataBinding, this);
        this.mCallback15 = new ClickListener(this, 4);
        this.mCallback13 = new ClickListener(this, 2);
        this.mCallback14 = new ClickListener(this, 3);
        this.mCallback12 = new ClickListener(this, 1);
        // Requests a full first pass: 0x80 is in every mask that h() checks, so all values are
        // read and the click listeners are installed.
        this.n();
    }

    /**
     * Each of these handlers marks its bit only for fieldId 0 and otherwise reports no change. The
     * bits do not follow the chip order: third visible is 0x02 and second visible is 0x04.
     */
    public final boolean onChangeVmFirstChipVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmSecondChipVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmThirdChipVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmSecondChipText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmThirdChipText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    // the id is the one given to each ClickListener in the constructor
    @Override
    public final void onClick(View view, int id) {
        // The nested checks dispatch on id: 1 is the button, 2 to 4 are the first to third chips,
        // and any other id does nothing.
        if (id != 1) {
            if (id != 2) {
                if (id != 3) {
                    // Each chip passes the current value of its text flow, read at click time, to
                    // selectText.
                    if (id == 4) {
                        final TextHistoryVm vm = this.vm;
                        if (vm != null) {
                            vm.selectText((String) vm.thirdChipText.getValue());
                        }
                    }
                } else {
                    final TextHistoryVm vm = this.vm;
                    if (vm != null) {
                        vm.selectText((String) vm.secondChipText.getValue());
                    }
                }
            } else {
                final TextHistoryVm vm = this.vm;
                if (vm != null) {
                    vm.selectText((String) vm.firstChipText.getValue());
                }
            }
        } else {
            final TextHistoryVm vm = this.vm;
            // A click before setVm is ignored, as in every branch.
            if (vm != null) {
                // The button does not select text; it signals buttonClickEvents in the vm's own
                // coroutine scope.
                CoroutineKt.signal(vm.buttonClickEvents, androidx.lifecycle.ViewModelKt.getViewModelScope(vm));
            }
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TextHistoryVm vm = this.vm;
        Boolean firstVisible;
        boolean hasRecent;
        boolean hasEntries;
        Boolean thirdVisible;
        String secondText;
        String thirdText;
        String firstText;
        Boolean secondVisible;
        // bits 0x01..0x20 mark changed flows, 0x40 a new vm, 0x80 a full rebind
        if ((0xffL & dirtyFlags) != 0L) {
            // Each mask is its flow's bit plus 0xc0. For example, a firstChipVisible change leaves
            // the flags at 0x01, so only this block and its setVisible call run, while setVm's
            // 0x40 makes every block run.
            if ((dirtyFlags & 0xc1L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow firstVisibleFlow;
                if (vm != null) {
                    firstVisibleFlow = vm.firstChipVisible;
                } else {
                    firstVisibleFlow = null;
                }
                // The local ids 0 to 5 passed in these calls are the ids that q() routes back to
                // the matching handlers.
                d1.o_2.a(this, 0, firstVisibleFlow);
                if (firstVisibleFlow != null) {
                    firstVisible = (Boolean) firstVisibleFlow.getValue();
                } else {
                    firstVisible = null;
                }
            } else {
                firstVisible = null;
            }
            // history is not observed: its entries and hasRecent are read only on a new vm or a
            // full rebind, so later changes to it appear only after one of those.
            if ((dirtyFlags & 0xc0L) != 0L) {
                SearchHistory history;
                if (vm != null) {
                    history = vm.history;
                } else {
                    history = null;
                }
                // A null vm or a null history passes false for both flags.
                if (history != null) {
                    hasEntries = !history.entries.isEmpty();
                    hasRecent = history.hasRecent();
                } else {
                    hasRecent = false;
                    hasEntries = false;
                }
            } else {
                hasRecent = false;
                hasEntries = false;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow thirdVisibleFlow;
                if (vm != null) {
                    thirdVisibleFlow = vm.thirdChipVisible;
                } else {
                    thirdVisibleFlow = null;
                }
                d1.o_2.a(this, 1, thirdVisibleFlow);
                if (thirdVisibleFlow != null) {
                    thirdVisible = (Boolean) thirdVisibleFlow.getValue();
                } else {
                    thirdVisible = null;
                }
            } else {
                thirdVisible = null;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow secondVisibleFlow;
                if (vm != null) {
                    secondVisibleFlow = vm.secondChipVisible;
                } else {
                    secondVisibleFlow = null;
                }
                d1.o_2.a(this, 2, secondVisibleFlow);
                if (secondVisibleFlow != null) {
                    secondVisible = (Boolean) secondVisibleFlow.getValue();
                } else {
                    secondVisible = null;
                }
            } else {
                secondVisible = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow secondTextFlow;
                if (vm != null) {
                    secondTextFlow = vm.secondChipText;
                } else {
                    secondTextFlow = null;
                }
                d1.o_2.a(this, 3, secondTextFlow);
                if (secondTextFlow != null) {
                    secondText = (String) secondTextFlow.getValue();
                } else {
                    secondText = null;
                }
            } else {
                secondText = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow thirdTextFlow;
                if (vm != null) {
                    thirdTextFlow = vm.thirdChipText;
                } else {
                    thirdTextFlow = null;
                }
                d1.o_2.a(this, 4, thirdTextFlow);
                if (thirdTextFlow != null) {
                    thirdText = (String) thirdTextFlow.getValue();
                } else {
                    thirdText = null;
                }
            } else {
                thirdText = null;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow firstTextFlow;
                if (vm != null) {
                    firstTextFlow = vm.firstChipText;
                } else {
                    firstTextFlow = null;
                }
                d1.o_2.a(this, 5, firstTextFlow);
                if (firstTextFlow != null) {
                    firstText = (String) firstTextFlow.getValue();
                } else {
                    firstText = null;
                }
            } else {
                firstText = null;
            }
        } else {
            secondVisible = null;
            firstVisible = null;
            thirdVisible = null;
            hasRecent = false;
            firstText = null;
            thirdText = null;
            secondText = null;
            hasEntries = false;
        }
        // Listeners are set only on a full rebind; setVm does not reinstall them because onClick
        // reads this.vm when clicked.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback12);
            this.mboundView4.setOnClickListener(this.mCallback13);
            this.mboundView5.setOnClickListener(this.mCallback14);
            this.mboundView6.setOnClickListener(this.mCallback15);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            BindingAdaptersKt.setVisible(this.mboundView2, hasRecent);
            BindingAdaptersKt.setVisible(this.mboundView3, hasRecent);
            BindingAdaptersKt.setVisible(this.mboundView7, hasEntries);
            BindingAdaptersKt.setVisible(this.recycler, hasEntries);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            // Chip text is written only on its own text bit, a new vm or a full rebind; visibility
            // is set separately under its own mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, firstText);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            BindingAdaptersKt.setVisible(this.mboundView4, firstVisible);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, secondText);
        }
        if ((0xc4L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisible(this.mboundView5, secondVisible);
        }
        if ((0xd0L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, thirdText);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            BindingAdaptersKt.setVisible(this.mboundView6, thirdVisible);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            // There are no included bindings here, so only this binding's flags count.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void n() {
        synchronized (this) {
            // Replaces any pending bits with 0x80 alone, which still reaches every mask.
            this.mDirtyFlags = 128L;
        }
        this.s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Local ids map to bits as 0 to 0x01, 1 to 0x02, 2 to 0x04, 3 to 0x08, 4 to 0x10 and 5 to
        // 0x20. For example, local id 3 with fieldId 0 sets 0x08, and the next h() rewrites only
        // the second chip's text. Ids above 5 return false.
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            }
                            // Local id 5 is handled inline and, like the others, counts only
                            // fieldId 0.
                            if (fieldId == 0) {
                                synchronized (this) {
                                    this.mDirtyFlags |= 0x20L;
                                }
                            } else {
                                changed = false;
                            }
                            return changed;
                        }
                        return onChangeVmThirdChipText(fieldId);
                    }
                    return onChangeVmSecondChipText(fieldId);
                }
                return onChangeVmSecondChipVisible(fieldId);
            }
            return onChangeVmThirdChipVisible(fieldId);
        }
        return onChangeVmFirstChipVisible(fieldId);
    }

    @Override
    public final void setVm(TextHistoryVm vm) {
        this.vm = vm;
        synchronized (this) {
            // 0x40 is in every mask, so the next h() re-reads all flows and the history, but it
            // does not reinstall the click listeners.
            this.mDirtyFlags |= 0x40L;
        }
        this.f(13);
        this.s();
    }

    // The real ViewDataBinding names, passed on to the short ones above.





}
