/*
 * Keeps five checkboxes in two-way sync with five boolean MutableStateFlows on an EditImageVm, and
 * wires a reset button to the view model's resources. Flow changes reach q(), which turns each
 * local field id into one dirty bit. h() takes the bits under the lock, re-reads only the flows
 * whose masks match, and sets only those boxes. Toggling a box runs its inverse listener, which
 * writes the new state back into its paired flow. setVm and n() set the bits that force a full
 * refresh, and the initial pass installs the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;

import app.callback.ClickListener;
import app.billing.prefs.AppController;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class EditImageBinding8 extends EditImageBinding7 implements ClickListener.ClickHandler {

    /**
     * Gives the scrollView id slot 7, the last of the eight bindings entries. Slots 0 to 6 hold
     * the root layout, the reset button and the five checkboxes, as the private constructor casts
     * them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 7);
    }

    // inverse listeners write the checkbox state back into the view model
    public final d1.g_2 firstCheckListenerInverse = new d1.g_2() {
        @Override
        public final void a() {
            EditImageBinding8 binding = EditImageBinding8.this;
            boolean checked = binding.firstCheckBox.isChecked();
            EditImageVm imageVm = binding.imageVm;
            if (imageVm != null) {
                MutableStateFlow flag = imageVm.flag2;
                if (flag != null) {
                    flag.setValue(checked);
                }
            }
        }
    };
    public final d1.g_2 secondCheckListenerInverse = new d1.g_2() {
        @Override
        public final void a() {
            EditImageBinding8 binding = EditImageBinding8.this;
            boolean checked = binding.secondCheckBox.isChecked();
            EditImageVm imageVm = binding.imageVm;
            if (imageVm != null) {
                MutableStateFlow flag = imageVm.flag3;
                if (flag != null) {
                    flag.setValue(checked);
                }
            }
        }
    };
    public final d1.g_2 thirdCheckListenerInverse = new d1.g_2() {
        @Override
        public final void a() {
            EditImageBinding8 binding = EditImageBinding8.this;
            boolean checked = binding.thirdCheckBox.isChecked();
            EditImageVm imageVm = binding.imageVm;
            if (imageVm != null) {
                MutableStateFlow flag = imageVm.flag0;
                if (flag != null) {
                    flag.setValue(checked);
                }
            }
        }
    };
    public final d1.g_2 fourthCheckListenerInverse = new d1.g_2() {
        @Override
        public final void a() {
            EditImageBinding8 binding = EditImageBinding8.this;
            boolean checked = binding.fourthCheckBox.isChecked();
            EditImageVm imageVm = binding.imageVm;
            if (imageVm != null) {
                MutableStateFlow flag = imageVm.flag1;
                if (flag != null) {
                    flag.setValue(checked);
                }
            }
        }
    };
    public final d1.g_2 fifthCheckListenerInverse = new d1.g_2() {
        @Override
        public final void a() {
            EditImageBinding8 binding = EditImageBinding8.this;
            boolean checked = binding.fifthCheckBox.isChecked();
            EditImageVm imageVm = binding.imageVm;
            if (imageVm != null) {
                MutableStateFlow flag = imageVm.flag4;
                if (flag != null) {
                    flag.setValue(checked);
                }
            }
        }
    };

    public EditImageBinding8(d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private EditImageBinding8(d1.e_2 bindingComponent, View root, Object[] bindings) {
        // The 5 passed up equals the number of observed flows, which are local field ids 0 to 4 in
        // q().
        super(5, root, bindingComponent);
        ScrollView scrollView = (ScrollView) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        this.resetButton = (Button) bindings[1];
        this.resetButton.setTag(null);
        this.firstCheckBox = (CheckBox) bindings[2];
        this.firstCheckBox.setTag(null);
        this.secondCheckBox = (CheckBox) bindings[3];
        this.secondCheckBox.setTag(null);
        this.thirdCheckBox = (CheckBox) bindings[4];
        this.thirdCheckBox.setTag(null);
        this.fourthCheckBox = (CheckBox) bindings[5];
        this.fourthCheckBox.setTag(null);
        this.fifthCheckBox = (CheckBox) bindings[6];
        this.fifthCheckBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback7 = new ClickListener(this, 1);
        // n() replaces the bits with 0x40 alone. Every flow mask in h() includes 0x40, so the
        // first pass installs the listeners and reads all five flows.
        n();
    }

    /**
     * These handlers act only on field id 0; any other id reports no change. The bits are flag4
     * 0x1, flag3 0x2, flag2 0x4, flag1 0x8, and flag0 0x10, the last handled inline in q().
     */
    public final boolean onChangeFlag4(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeFlag1(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeFlag2(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeFlag3(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Every click source reaches the same code whatever sourceId is; the reset button's callback
     * is the only one created, with id 1. Nothing happens when the view model or its resources
     * field is null.
     */
    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        EditImageVm imageVm = this.imageVm;
        if (imageVm != null) {
            AppController imageVmResources = imageVm.resources;
            if (imageVmResources != null) {
                imageVmResources.notifyBooleanEvent(false);
            }
        }
    }

    /**
     * The bit layout is 0x1 flag4, 0x2 flag3, 0x4 flag2, 0x8 flag1, 0x10 flag0, 0x20 a new view
     * model and 0x40 the initial pass. Each flow read and its setChecked write test that flow's
     * bit plus 0x20 and 0x40. For example, a flag3 change alone (0x2) passes only the 0x62 tests,
     * so flag3 is re-read and only secondCheckBox is set. setVm (0x20) passes all five tests.
     */
    @Override
    public final void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EditImageVm imageVm = this.imageVm;
        boolean flag4Checked;
        boolean flag3Checked;
        boolean flag2Checked;
        boolean flag1Checked;
        boolean flag0Checked;
        // 0x7f covers all seven bits. The false fallbacks below are never written to a box,
        // because each setChecked call further down tests the same mask as the read that fills its
        // value.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                MutableStateFlow imageVmFlag4;
                if (imageVm != null) {
                    imageVmFlag4 = imageVm.flag4;
                } else {
                    imageVmFlag4 = null;
                }
                // Passes flow flag4 with local field id 0 to d1.o_2.a. q() routes id 0 to
                // onChangeFlag4, so the ids used here and the cases in q must stay in step. A null
                // view model passes a null flow.
                d1.o_2.a(this, 0, imageVmFlag4);
                // The Boolean is null when the view model or the flow is null. It goes through
                // d1.k_2.u to give the primitive that setChecked takes.
                flag4Checked = d1.k_2.u(imageVmFlag4 != null ? (Boolean) imageVmFlag4.getValue() : null);
            } else {
                flag4Checked = false;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                MutableStateFlow imageVmFlag3;
                if (imageVm != null) {
                    imageVmFlag3 = imageVm.flag3;
                } else {
                    imageVmFlag3 = null;
                }
                d1.o_2.a(this, 1, imageVmFlag3);
                flag3Checked = d1.k_2.u(imageVmFlag3 != null ? (Boolean) imageVmFlag3.getValue() : null);
            } else {
                flag3Checked = false;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                MutableStateFlow imageVmFlag2;
                if (imageVm != null) {
                    imageVmFlag2 = imageVm.flag2;
                } else {
                    imageVmFlag2 = null;
                }
                d1.o_2.a(this, 2, imageVmFlag2);
                flag2Checked = d1.k_2.u(imageVmFlag2 != null ? (Boolean) imageVmFlag2.getValue() : null);
            } else {
                flag2Checked = false;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                MutableStateFlow imageVmFlag1;
                if (imageVm != null) {
                    imageVmFlag1 = imageVm.flag1;
                } else {
                    imageVmFlag1 = null;
                }
                d1.o_2.a(this, 3, imageVmFlag1);
                flag1Checked = d1.k_2.u(imageVmFlag1 != null ? (Boolean) imageVmFlag1.getValue() : null);
            } else {
                flag1Checked = false;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                MutableStateFlow imageVmFlag0;
                if (imageVm != null) {
                    imageVmFlag0 = imageVm.flag0;
                } else {
                    imageVmFlag0 = null;
                }
                d1.o_2.a(this, 4, imageVmFlag0);
                flag0Checked = d1.k_2.u(imageVmFlag0 != null ? (Boolean) imageVmFlag0.getValue() : null);
            } else {
                flag0Checked = false;
            }
        } else {
            flag0Checked = false;
            flag4Checked = false;
            flag3Checked = false;
            flag2Checked = false;
            flag1Checked = false;
        }
        // Listeners are installed only on the 0x40 pass. Each checkbox gets a null change listener
        // plus its inverse listener, so toggling it runs that listener's a().
        if ((dirtyFlags & 0x40L) != 0L) {
            this.resetButton.setOnClickListener(mCallback7);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, firstCheckListenerInverse);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, secondCheckListenerInverse);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, null, thirdCheckListenerInverse);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fourthCheckBox, null, fourthCheckListenerInverse);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fifthCheckBox, null, fifthCheckListenerInverse);
        }
        // Each box is set only when its own flow's mask matches, so the boxes whose flows did not
        // change are left untouched.
        if ((dirtyFlags & 0x64L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, flag2Checked);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, flag3Checked);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, flag0Checked);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fourthCheckBox, flag1Checked);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fifthCheckBox, flag4Checked);
        }
    }

    /**
     * Reports whether any dirty bit is pending, read under the same lock that h() uses to clear
     * the bits.
     */
    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces the bits rather than OR-ing into them, which drops any pending flow bits. Nothing
     * is lost, because every read in h() also tests 0x40.
     */
    @Override
    public final void n() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        s();
    }

    /**
     * Routes a change on local field ids 0 to 4 to the matching bit; other ids, and any fieldId
     * other than 0, return false. The cast throws ClassCastException for an object that is not a
     * StateFlow.
     */
    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                StateFlow flow = (StateFlow) object;
                return onChangeFlag4(fieldId);
            }
            case 1: {
                StateFlow flow = (StateFlow) object;
                return onChangeFlag3(fieldId);
            }
            case 2: {
                StateFlow flow = (StateFlow) object;
                return onChangeFlag2(fieldId);
            }
            case 3: {
                StateFlow flow = (StateFlow) object;
                return onChangeFlag1(fieldId);
            }
            case 4: {
                StateFlow flow = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Sets 0x20 so the next pass re-reads all five flows from the new view model. The view model
     * may be null, in which case every box receives the null-derived value.
     */
    @Override
    public final void setVm(EditImageVm Vm) {
        this.imageVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        f(13);
        s();
    }
    // views
    public final Button resetButton;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    public final CheckBox fourthCheckBox;
    public final CheckBox fifthCheckBox;
    // callbacks
    public final ClickListener mCallback7;
    // dirty flag
    public long mDirtyFlags = -1L;
}
