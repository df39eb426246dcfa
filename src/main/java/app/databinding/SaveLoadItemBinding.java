/*
 * Binds one saved-entry row: its check box, thumbnail, name and time come from a SaveListItem, and
 * taps go to a SaveLoadVm. mDirtyFlags holds 0x1 when the item's isChecked flow changes (local id
 * 0 in q), 0x2 from setItem, 0x4 from setVm and 0x8 for the first full pass from n. h rewrites the
 * check box on 0x1, 0x2 or 0x8, the texts and image only on 0x2 or 0x8, and listeners only on 0x8.
 * The box state flows back into isChecked through checkedListener. A row tap either ticks the item
 * or starts loading it, depending on vm.selectionMode.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm;
import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import app.saveload.SaveListItem;
import app.coroutine.CoroutineKtKt;

public final class SaveLoadItemBinding extends SaveLoadBinding implements ClickListener.ClickCallback {

    /**
     * Puts the barrier and bottom spacer at slots 5 and 6; the constructor passes slot 6 to the
     * base along with slots 1 to 4.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.barrier, 5);
        VIEW_IDS.put(R.id.bottomSpacer, 6);
    }
    // views
    public final ConstraintLayout root;
    // listeners
    public final ClickListener rootClickListener;
    public final ClickListener checkClickListener;
    // writes the check box state back into the item
    public final d1.g_2 checkedListener = new d1.g_2() {
        @Override
        public final void a() {
            boolean checked = checkBox.isChecked();
            SaveListItem item = SaveLoadItemBinding.this.item;
            if (item != null) {
                kotlinx.coroutines.flow.MutableStateFlow isChecked = item.isChecked;
                if (isChecked != null) {
                    isChecked.setValue(checked);
                }
            }
        }
    };

    public SaveLoadItemBinding(d1.e_2 bindingComponent, View view) {
        // Seven slots: 0 the root layout, 1 the thumbnail, 2 and 3 the text views, 4 the check
        // box, and 5 and 6 from VIEW_IDS.
        this(bindingComponent, view, d1.k_2.p(bindingComponent, view, 7, null, VIEW_IDS));
    }
    private SaveLoadItemBinding(d1.e_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
            , (View) bindings[6]
            , (CheckBox) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        this.checkBox.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.thumbnail.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // listeners
        this.rootClickListener = new ClickListener(this, 1);
        this.checkClickListener = new ClickListener(this, 2);
        this.n();
    }
    @Override
    public final void n() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        this.s();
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
    public final boolean q(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local id 0, the isChecked flow passed to d1.o_2.a in h, is handled; it sets 0x1 for
        // fieldId 0 and nothing otherwise.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }
    @Override
    public final void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SaveListItem item = this.item;
        boolean itemChecked = false;
        String itemName = null;
        // 0xb is 0x1, 0x2 and 0x8. A check change alone refreshes the box without re-reading the
        // texts, which the separate 0xa test guards.
        long checkedFlags = 0xbL & dirtyFlags;
        String itemThumbnail;
        String itemTime;

        if (checkedFlags != 0L) {
            if ((dirtyFlags & 0xaL) != 0L && item != null) {
                itemName = item.name;
                itemThumbnail = item.thumbnail;
                itemTime = item.time;
            } else {
                itemName = null;
                itemThumbnail = null;
                itemTime = null;
            }
            kotlinx.coroutines.flow.MutableStateFlow itemIsChecked;
            if (item != null) {
                itemIsChecked = item.isChecked;
            } else {
                itemIsChecked = null;
            }
            d1.o_2.a(this, 0, itemIsChecked);
            itemChecked = d1.k_2.u(itemIsChecked != null ? (Boolean) itemIsChecked.getValue() : null);
        } else {
            itemThumbnail = null;
            itemTime = null;
        }
        if (checkedFlags != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked);
        }
        // Runs once, on the first pass. setItem and setVm never re-register listeners, and 0x4
        // reaches no view, since the view model is read only at tap time.
        if ((0x8L & dirtyFlags) != 0L) {
            this.checkBox.setOnClickListener(checkClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
            this.root.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // itemName goes both to the check box label and to the name text.
            BindingAdaptersKt.setLabel(this.checkBox, itemName);
            BindingAdaptersKt.loadImage(this.thumbnail, itemThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemTime);
        }
    }
    // callback impls
    @Override
    public final void handleClick(View callbackArg0, int callbackArg1) {
        // Id 2 is the check box. CompoundButton toggles before its click listener runs, so the box
        // already holds its new state when the count is updated.
        if (callbackArg1 != 1) {
            if (callbackArg1 == 2) {
                SaveLoadVm vm = this.vm;
                if (vm != null) {
                    vm.updateSelectionCount();
                }
            }
        } else {
            // Id 1 is the row; nothing happens while the view model is null.
            SaveLoadVm vm = this.vm;
            SaveListItem item = this.item;
            if (vm != null) {
                // in selection mode a tap checks the item, otherwise it asks to load it
                if ((Boolean) vm.selectionMode.getValue()) {
                    // Sets isChecked to true rather than toggling it, so tapping a row that is
                    // already ticked leaves it ticked.
                    item.isChecked.setValue(Boolean.TRUE);
                    vm.updateSelectionCount();
                } else {
                    vm.setSelectedItemId(item.id);
                    // The item id is stored before the navigation event is emitted in the view
                    // model's scope.
                    CoroutineKtKt.emitOn(vm.navigationEvent, androidx.lifecycle.ViewModelKt.getViewModelScope(vm), R.id.action_to_load_confirmation);
                }
            }
        }
    }
    @Override
    public final void setVm(SaveLoadVm vm) {
        // Only stores the view model; the 0x4 bit it sets matches no write in h.
        this.vm = vm;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        f(13);
        s();
    }
    @Override
    public final void setItem(SaveListItem item) {
        // Sets 0x2, so the next pass re-reads the name, thumbnail, time and isChecked flow.
        this.item = item;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        f(8);
        s();
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
