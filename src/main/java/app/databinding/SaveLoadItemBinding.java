package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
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

/**
 * One saved-project row. Bit 0x1 is the item's isChecked field, 0x2 is setItem, 0x4 is setVm and
 * 0x8 is invalidateAll().
 */
public final class SaveLoadItemBinding extends SaveLoadBinding implements ClickListener.ClickCallback {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // These views have no tags, so they are placed at slots 5 and 6 by id.
        VIEW_IDS.put(R.id.barrier, 5);
        VIEW_IDS.put(R.id.bottomSpacer, 6);
    }
    // views
    public final ConstraintLayout root;
    // listeners
    public final ClickListener rootClickListener;
    public final ClickListener checkClickListener;
    // writes the check box state back into the item
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // The check box state is pushed into the item's isChecked while both are non-null.
            boolean checked = checkBox.isChecked();
            SaveListItem item = SaveLoadItemBinding.this.item;
            if (item != null) {
                MutableStateFlow isChecked = item.getSelected();
                if (isChecked != null) {
                    isChecked.setValue(checked);
                }
            }
        }
    };

    public SaveLoadItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, VIEW_IDS));
    }
    private SaveLoadItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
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
        setRootTag(view);
        // listeners
        this.rootClickListener = new ClickListener(this, 1);
        // Id 1 is the row tap and id 2 is the check box tap. handleClick switches on these values.
        this.checkClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, isChecked, is observed.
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
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SaveListItem item = this.item;
        boolean itemChecked = false;
        String itemName = null;
        // 0xb covers isChecked, a new item and a reset. It excludes setVm, so a vm change does not
        // rebind the row.
        long checkedFlags = 0xbL & dirtyFlags;
        String itemThumbnail;
        String itemTime;

        if (checkedFlags != 0L) {
            // The name, thumbnail and time are reread only for a new item or a reset, not when
            // only isChecked changes.
            if ((dirtyFlags & 0xaL) != 0L && item != null) {
                itemName = item.getName();
                itemThumbnail = item.thumbnail;
                itemTime = item.time;
            } else {
                itemName = null;
                itemThumbnail = null;
                itemTime = null;
            }
            MutableStateFlow itemIsChecked;
            if (item != null) {
                itemIsChecked = item.getSelected();
            } else {
                itemIsChecked = null;
            }
            // This watches the current item's isChecked, and drops the old item's one.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, itemIsChecked);
            itemChecked = safeUnbox(itemIsChecked != null ? (Boolean) itemIsChecked.getValue() : null);
        } else {
            itemThumbnail = null;
            itemTime = null;
        }
        if (checkedFlags != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked);
        }
        if ((0x8L & dirtyFlags) != 0L) {
            this.checkBox.setOnClickListener(checkClickListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
            this.root.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            BindingAdaptersKt.setCheckboxDescription(this.checkBox, itemName);
            BindingAdaptersKt.loadCoverImage(this.thumbnail, itemThumbnail);
            TextViewBindingAdapter.setText(this.nameText, itemName);
            TextViewBindingAdapter.setText(this.timeText, itemTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackArg1, View callbackArg0) {
        // Any id other than 1 or 2 is ignored.
        if (callbackArg1 != 1) {
            if (callbackArg1 == 2) {
                SaveLoadVm vm = this.vm;
                if (vm != null) {
                    vm.updateSelectionCount();
                }
            }
        } else {
            SaveLoadVm vm = this.vm;
            SaveListItem item = this.item;
            if (vm != null) {
                // in selection mode a tap checks the item, otherwise it asks to load it
                if ((Boolean) vm.selectionMode.getValue()) {
                    item.getSelected().setValue(Boolean.TRUE);
                    vm.updateSelectionCount();
                } else {
                    // The id is stored before navigating, so the confirmation screen can read
                    // which item was picked.
                    vm.selectedItemId = item.getId();
                    CoroutineKtKt.emitOn(vm.navigationEvent, ViewModelKt.getViewModelScope(vm), R.id.action_to_load_confirmation);
                }
            }
        }
    }
    @Override
    public final void setVm(SaveLoadVm vm) {
        this.vm = vm;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        requestRebind();
    }
    @Override
    public final void setItem(SaveListItem item) {
        this.item = item;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
