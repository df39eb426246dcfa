package app.databinding;

import java.util.List;
import com.ixvinix.visualizationvideomaker.BR;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.DataBindingComponent;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.save.SaveLoadVm;

import app.billing.prefs.AppController;
import callback.ClickListener;
import app.coroutine.CoroutineKtKt;
import app.saveload.MenuActionHandler;
import app.saveload.SaveListItem;
import popupmenu.ChoiceType;
import popupmenu.PopupMenuController;

@SuppressWarnings("unchecked")
public final class SaveLoadBinding3 extends SaveLoadBinding2 implements ClickListener.ClickCallback {

    /**
     * These views have ids only and are placed at indices 6 to 11 for the superclass constructor.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.titleBar, 6);
        VIEW_IDS.put(R.id.toggleGroup, 7);
        VIEW_IDS.put(R.id.oldestFirst, 8);
        VIEW_IDS.put(R.id.selectionBar, 9);
        VIEW_IDS.put(R.id.progress, 10);
        VIEW_IDS.put(R.id.rv, 11);
    }
    /**
     * Bits: 0x1 selectionCountText, 0x2 vm, 0x4 the initial pass.
     */
    public long mDirtyFlags = -1L;
    public final Button mboundView3;
    public final Button selectAllButton;
    public final TextView mboundView4;
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    public SaveLoadBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }

    private SaveLoadBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets index 5 as firstButton and 2 as secondButton; bindings[1] becomes
        // mboundView3 here.
        super(bindingComponent, root, (Button) bindings[5], (Button) bindings[2], (Button) bindings[8], (LinearProgressIndicator) bindings[10],
                (RecyclerView) bindings[11], (LinearLayout) bindings[9], (LinearLayout) bindings[6], (MaterialButtonToggleGroup) bindings[7]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView3 = (Button) bindings[1];
        this.mboundView3.setTag(null);
        this.selectAllButton = (Button) bindings[3];
        this.selectAllButton.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);

        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                SaveLoadVm vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull = false;




                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // Every selected item is set unselected before onSelectionChanged runs once;
                    // selectedItems' value is cast straight to Iterable, so null throws.
                    for (SaveListItem item : (Iterable<SaveListItem>) vm.getItems().getValue()) {
                        item.getSelected().setValue(Boolean.FALSE);
                    }
                    vm.updateSelectionCount();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                SaveLoadVm vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull1 = false;




                vmJavaLangObjectNull1 = (vm) != (null);
                if (vmJavaLangObjectNull1) {



                    // The delete button only navigates to the confirmation screen; nothing is
                    // deleted here.
                    CoroutineKtKt.emitOn(vm.navigation, ViewModelKt.getViewModelScope(vm), R.id.action_to_delete_save_confirmation);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                SaveLoadVm vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull2 = false;




                vmJavaLangObjectNull2 = (vm) != (null);
                if (vmJavaLangObjectNull2) {
                    // Selection mode is turned off and emptied before selectionEndedEvent goes
                    // out, so listeners see the cleared state.
                    vm.selectionMode = false;
                    List emptyList = CollectionsKt.emptyList();
                    vm.getItems().setValue(emptyList);
                    CoroutineKtKt.signal(vm.selectionEndedEvent, ViewModelKt.getViewModelScope(vm));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SaveLoadVm vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull3 = false;




                vmJavaLangObjectNull3 = (vm) != (null);
                if (vmJavaLangObjectNull3) {
                    ChoiceType choiceType = ChoiceType.Normal;
                    AppController appController = vm.getPl();
                    Context context = appController.getContext();
                    CoroutineScope scope = ViewModelKt.getViewModelScope(vm);
                    MenuActionHandler handler = new MenuActionHandler(vm);
                    appController.showPopup(new PopupMenuController(choiceType, context, scope, R.menu.menu_save_load, R.string.management, CollectionsKt.emptyList(), CollectionsKt.emptyList(), handler));
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SaveLoadVm Vm = vm;
        java.lang.String VmSelectionCountTextGet = null;
        MutableStateFlow VmSelectionCountText = null;

        // 0x7 covers a count change, a new vm and the initial pass.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Vm != null) {
                    // read vm.selectionCountText
                    VmSelectionCountText = Vm.selectionCountText;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, VmSelectionCountText);


                if (VmSelectionCountText != null) {
                    // read vm.selectionCountText.getValue()
                    VmSelectionCountTextGet = (java.lang.String) VmSelectionCountText.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Mapping: firstButton to delete (4), secondButton to menu (2), mboundView3 to end
            // selection (1), selectAllButton to clear selection (3).
            this.firstButton.setOnClickListener(mCallback4);
            this.secondButton.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback1);
            this.selectAllButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, VmSelectionCountTextGet);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        StateFlow vmSelectionCountText = (StateFlow) object;
        // local field 0 is vm.selectionCountText
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setVm(SaveLoadVm Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The BR id of vm reports the vm change before a pass is requested.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
}
