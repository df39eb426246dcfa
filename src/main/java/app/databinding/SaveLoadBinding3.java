/*
 * Binds the save/load list screen to a SaveLoadVm: four buttons drive selection and management
 * actions, and a text view shows the selection count. The only observed value is the model's
 * selectionCountText flow. q() sets its bit, and h() takes the pending bits under the lock,
 * re-reads the flow when needed and updates the count text. Click ids 1 to 4 each route to one
 * model action in onClick, and each does nothing while no model is bound.
 */
package app.databinding;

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
import app.callback.ClickListener;
import app.events.EventFlows;
import app.saveload.MenuActionHandler;
import app.saveload.SaveListItem;
import popupmenu.ChoiceType;
import popupmenu.PopupMenuController;

@SuppressWarnings("unchecked")
public final class SaveLoadBinding3 extends SaveLoadBinding2 implements ClickListener.ClickHandler {

    /**
     * Maps six layout ids to indices 6 to 11 of the twelve-slot bindings array. Indices 0 to 5 are
     * the tagged root, the buttons and the count text.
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
     * Bits: 0x1 selection-count flow changed, 0x2 model set, and 0x4 full refresh with listener
     * wiring. The field starts as all ones until n() in the constructor sets 0x4.
     */
    public long mDirtyFlags = -1L;
    // The superclass's views at indices 5 and 2, under the names this class uses.
    public final Button mboundView1 = firstButton;
    public final Button mboundView2 = secondButton;
    public final Button mboundView3;
    public final Button selectAllButton;
    public final TextView mboundView4;
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    public SaveLoadBinding3(d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 12, null, VIEW_IDS));
    }

    private SaveLoadBinding3(d1.e_2 bindingComponent, View root, Object[] bindings) {
        // Indices 5 and 2 are the two buttons the superclass keeps. Indices 8, 10, 11, 9, 6 and 7
        // are the oldest-first control, progress bar, list, selection bar, title bar and toggle
        // group from VIEW_IDS.
        super(bindingComponent, root, (Button) bindings[5], (Button) bindings[2], (Button) bindings[8], (LinearProgressIndicator) bindings[10],
                (RecyclerView) bindings[11], (LinearLayout) bindings[9], (LinearLayout) bindings[6], (MaterialButtonToggleGroup) bindings[7]);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView3 = (Button) bindings[1];
        this.mboundView3.setTag(null);
        this.selectAllButton = (Button) bindings[3];
        this.selectAllButton.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        n();
    }

    // callback impls
    @Override
    public final void onClick(android.view.View callbackArg_0, int sourceId) {
        // Ids follow the wiring in h(): 3 is selectAllButton, 4 is mboundView1, 1 is mboundView3
        // and 2 is mboundView2.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                SaveLoadVm vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull = false;




                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // Sets selected to false on each item of the current selection, then calls
                    // onSelectionChanged once after the loop rather than once per item.
                    for (SaveListItem item : (Iterable<SaveListItem>) vm.selectedItems.getValue()) {
                        item.selected.setValue(Boolean.FALSE);
                    }
                    vm.onSelectionChanged();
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



                    // Emits the delete-confirmation navigation action id on the model's navigation
                    // flow, in the model's viewModelScope.
                    EventFlows.emitValue(vm.navigation, androidx.lifecycle.ViewModelKt.getViewModelScope(vm), R.id.action_to_delete_save_confirmation);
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
                    // Leaves selection mode and empties the selection before emitting
                    // selectionEndedEvent, so the event is sent only after both values are reset.
                    vm.selectionMode.setValue(false);
                    java.util.List<SaveListItem> emptyList = java.util.Collections.emptyList();
                    vm.selectedItems.setValue(emptyList);
                    EventFlows.emitEvent(vm.selectionEndedEvent, androidx.lifecycle.ViewModelKt.getViewModelScope(vm));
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
                    // Opens the management popup with the normal choice type, the controller's
                    // context, the model's scope, the save/load menu with the management title,
                    // two empty lists and a MenuActionHandler over the model.
                    ChoiceType choiceType = ChoiceType.Normal;
                    AppController appController = vm.appController;
                    Context context = appController.context;
                    kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(vm);
                    MenuActionHandler handler = new MenuActionHandler(vm);
                    appController.showPopupMenu(new PopupMenuController(choiceType, context, scope, R.menu.menu_save_load, R.string.management, java.util.Collections.emptyList(), java.util.Collections.emptyList(), handler));
                }
                break;
            }
        }
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no model the count flow and its text stay null, and mboundView4 is given null text.
        SaveLoadVm Vm = vm;
        java.lang.String VmSelectionCountTextGet = null;
        kotlinx.coroutines.flow.MutableStateFlow<String> VmSelectionCountText = null;

        // 0x7 covers a flow change, a new model and a full refresh, so any of the three re-reads
        // the count text; listener wiring needs 0x4 alone.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Vm != null) {
                    // read vm.selectionCountText
                    VmSelectionCountText = Vm.selectionCountText;
                }
                d1.o_2.a(this, 0, VmSelectionCountText);


                if (VmSelectionCountText != null) {
                    // read vm.selectionCountText.getValue()
                    VmSelectionCountTextGet = (java.lang.String) VmSelectionCountText.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback1);
            this.selectAllButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, VmSelectionCountTextGet);
        }
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0 is observed; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        kotlinx.coroutines.flow.StateFlow vmSelectionCountText = (kotlinx.coroutines.flow.StateFlow) object;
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
            // A new model sets 0x2, which falls inside the 0x7 mask, so the next pass reads the
            // new model's count flow.
            mDirtyFlags |= 0x2L;
        }
        f(13);
        super.s();
    }
}
