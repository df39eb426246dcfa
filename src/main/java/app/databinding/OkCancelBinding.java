package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import app.coroutine.CoroutineKtKt;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.dialog.OkCancelVm;

@SuppressWarnings("unchecked")
public final class OkCancelBinding extends OkCancelDialogBinding implements ClickListener.ClickCallback {

    /**
     * scrollView has an id but no bound expression; it goes to index 5 so the view array holds it.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.scrollView, 5);
    }
    /**
     * Bits: 0x1 title, 0x2 message, 0x4 titleVisible, 0x8 cancelLabel, 0x10 okVisible, 0x20
     * cancelVisible, 0x40 okLabel, 0x80 vm, 0x100 the initial pass.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final Button mboundView3;
    public final Button mboundView4;
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;

    public OkCancelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private OkCancelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 matches the seven observed vm fields, local ids 0 to 6.
        super(7, root, bindingComponent);
        ScrollView scrollView = (ScrollView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);

        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setVm(OkCancelVm Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public final boolean onChangeVmOkVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmCancelVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmTitleVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmCancelLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each branch rereads vm and ignores the click while none is set.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                OkCancelVm vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull = false;




                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Events are emitted in the vm's scope from viewModelScope.
                    CoroutineKtKt.signal(vm.getCancelEvent(), ViewModelKt.getViewModelScope(vm));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                OkCancelVm vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull1 = false;




                vmJavaLangObjectNull1 = (vm) != (null);
                if (vmJavaLangObjectNull1) {



                    CoroutineKtKt.signal(vm.getOkEvent(), ViewModelKt.getViewModelScope(vm));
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
        OkCancelVm vm = this.vm;
        MutableStateFlow VmTitle = null;
        java.lang.String VmTitleGet = null;
        MutableStateFlow VmMessage = null;
        java.lang.String VmMessageGet = null;
        MutableStateFlow VmTitleVisible = null;
        java.lang.Boolean VmTitleVisibleGet = null;
        MutableStateFlow VmCancelLabel = null;
        java.lang.String VmCancelLabelGet = null;
        MutableStateFlow VmOkVisible = null;
        java.lang.Boolean VmOkVisibleGet = null;
        MutableStateFlow VmCancelVisible = null;
        java.lang.Boolean VmCancelVisibleGet = null;
        MutableStateFlow VmOkLabel = null;
        java.lang.String VmOkLabelGet = null;

        // Each mask is one field bit plus 0x180 (vm or the initial pass), e.g. 0x181 = title, vm,
        // initial; so a new vm rereads every field while one field change rereads only that one.
        if ((dirtyFlags & 0x181L) != 0) {

                if (vm != null) {
                    // read vm.title
                    VmTitle = vm.getTitle();
                }
                // Observer slot numbers match the local ids handled in onFieldChange(); a null field
                // unregisters that slot.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, VmTitle);


                if (VmTitle != null) {
                    // read vm.title.getValue()
                    VmTitleGet = (java.lang.String) VmTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (vm != null) {
                    // read vm.message
                    VmMessage = vm.getMessage();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, VmMessage);


                if (VmMessage != null) {
                    // read vm.message.getValue()
                    VmMessageGet = (java.lang.String) VmMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (vm != null) {
                    // read vm.titleVisible
                    VmTitleVisible = vm.getTitleVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, VmTitleVisible);


                if (VmTitleVisible != null) {
                    // read vm.titleVisible.getValue()
                    VmTitleVisibleGet = (java.lang.Boolean) VmTitleVisible.getValue();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (vm != null) {
                    // read vm.cancelLabel
                    VmCancelLabel = vm.getCancelLabel();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, VmCancelLabel);


                if (VmCancelLabel != null) {
                    // read vm.cancelLabel.getValue()
                    VmCancelLabelGet = (java.lang.String) VmCancelLabel.getValue();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {

                if (vm != null) {
                    // read vm.okVisible
                    VmOkVisible = vm.getOkVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, VmOkVisible);


                if (VmOkVisible != null) {
                    // read vm.okVisible.getValue()
                    VmOkVisibleGet = (java.lang.Boolean) VmOkVisible.getValue();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (vm != null) {
                    // read vm.cancelVisible
                    VmCancelVisible = vm.getCancelVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, VmCancelVisible);


                if (VmCancelVisible != null) {
                    // read vm.cancelVisible.getValue()
                    VmCancelVisibleGet = (java.lang.Boolean) VmCancelVisible.getValue();
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (vm != null) {
                    // read vm.okLabel
                    VmOkLabel = vm.getOkLabel();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, VmOkLabel);


                if (VmOkLabel != null) {
                    // read vm.okLabel.getValue()
                    VmOkLabelGet = (java.lang.String) VmOkLabel.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, VmTitleGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Visibility is applied after text, with a possibly null Boolean when the field or vm
            // is missing.
            BindingAdaptersKt.bindVisibility(this.mboundView1, VmTitleVisibleGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, VmMessageGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Button 3 gets OK (id 1), button 4 Cancel (id 2); swapping these swaps the actions.
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, VmOkLabelGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            BindingAdaptersKt.bindVisibility(this.mboundView3, VmOkVisibleGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, VmCancelLabelGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            BindingAdaptersKt.bindVisibility(this.mboundView4, VmCancelVisibleGet);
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
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Unknown local ids report no change, so no pass is scheduled.
        switch (localFieldId) {
            case 0 : {
                StateFlow vmTitle = (StateFlow) object;
                return onChangeVmTitle(fieldId);
            }
            case 1 : {
                StateFlow vmMessage = (StateFlow) object;
                return onChangeVmMessage(fieldId);
            }
            case 2 : {
                StateFlow vmTitleVisible = (StateFlow) object;
                return onChangeVmTitleVisible(fieldId);
            }
            case 3 : {
                StateFlow vmCancelLabel = (StateFlow) object;
                return onChangeVmCancelLabel(fieldId);
            }
            case 4 : {
                StateFlow vmOkVisible = (StateFlow) object;
                return onChangeVmOkVisible(fieldId);
            }
            case 5 : {
                StateFlow vmCancelVisible = (StateFlow) object;
                return onChangeVmCancelVisible(fieldId);
            }
            case 6 : {
                StateFlow vmOkLabel = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }
}
