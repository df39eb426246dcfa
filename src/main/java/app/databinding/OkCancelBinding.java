/*
 * Binds an OK/Cancel dialog layout to an OkCancelVm: two text views show the title and message,
 * and two buttons show the OK and Cancel labels and send the matching events. Seven state flows on
 * the model (title, message, titleVisible, cancelLabel, okVisible, cancelVisible, okLabel) use
 * local ids 0 to 6. When one of them reports a change, q() routes it to a handler that sets that
 * flow's dirty bit. h() takes and clears the pending bits under the lock, re-reads only the flows
 * whose bits are set, and pushes their values to the views. setVm and n() set the bits that force
 * every flow, or the listeners, to be refreshed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.billing.BindingAdaptersKt;
import app.callback.ClickListener;
import app.coroutine.CoroutineKtKt;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.dialog.OkCancelVm;

@SuppressWarnings("unchecked")
public final class OkCancelBinding extends OkCancelDialogBinding implements ClickListener.ClickHandler {

    /**
     * Maps the scroll view's id to index 5 of the six-slot bindings array. Indices 0 to 4 are the
     * tagged root, the two texts and the two buttons.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.scrollView, 5);
    }
    /**
     * Bit layout: 0x1 title, 0x2 message, 0x4 titleVisible, 0x8 cancelLabel, 0x10 okVisible, 0x20
     * cancelVisible, 0x40 okLabel, 0x80 model replaced, and 0x100 full refresh with listener
     * wiring. The field starts as all ones until the constructor's n() replaces it with 0x100.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final Button mboundView3;
    public final Button mboundView4;
    /**
     * mCallback2 (id 2) goes on the Cancel button mboundView4 and mCallback1 (id 1) on the OK
     * button mboundView3, and onClick switches on these ids.
     */
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;

    public OkCancelBinding(d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private OkCancelBinding(d1.e_2 bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root LinearLayout, is tagged but not kept in a field.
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

        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        n();
    }

    @Override
    public final void setVm(OkCancelVm Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x80 is part of every field mask in h(), so a new model makes the next pass re-read
            // all seven flows.
            mDirtyFlags |= 0x80L;
        }
        f(13);
        super.s();
    }

    /**
     * Each onChange handler accepts only fieldId 0, sets its flow's bit and returns true. Any
     * other fieldId is ignored and returns false.
     */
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
    public final void onClick(android.view.View callbackArg_0, int sourceId) {
        // Id 2 is the Cancel button and signals cancelEvent, and id 1 is the OK button and signals
        // okEvent. Both use the model's viewModelScope and do nothing while no model is bound.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                OkCancelVm vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull = false;




                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    CoroutineKtKt.signal(vm.cancelEvent, androidx.lifecycle.ViewModelKt.getViewModelScope(vm));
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



                    CoroutineKtKt.signal(vm.okEvent, androidx.lifecycle.ViewModelKt.getViewModelScope(vm));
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
        // The model is read into a local once, so the whole pass works on one model even if setVm
        // runs meanwhile.
        OkCancelVm vm = this.vm;
        kotlinx.coroutines.flow.MutableStateFlow VmTitle = null;
        java.lang.String VmTitleGet = null;
        kotlinx.coroutines.flow.MutableStateFlow VmMessage = null;
        java.lang.String VmMessageGet = null;
        kotlinx.coroutines.flow.MutableStateFlow VmTitleVisible = null;
        java.lang.Boolean VmTitleVisibleGet = null;
        kotlinx.coroutines.flow.MutableStateFlow VmCancelLabel = null;
        java.lang.String VmCancelLabelGet = null;
        kotlinx.coroutines.flow.MutableStateFlow VmOkVisible = null;
        java.lang.Boolean VmOkVisibleGet = null;
        kotlinx.coroutines.flow.MutableStateFlow VmCancelVisible = null;
        java.lang.Boolean VmCancelVisibleGet = null;
        kotlinx.coroutines.flow.MutableStateFlow VmOkLabel = null;
        java.lang.String VmOkLabelGet = null;

        // Each mask is that flow's bit plus 0x80 and 0x100; for example, 0x181 is title (0x1),
        // model (0x80) and full refresh (0x100). A message change sets only 0x2, so the next pass
        // runs just the 0x182 blocks and rewrites mboundView2.
        if ((dirtyFlags & 0x181L) != 0) {

                if (vm != null) {
                    // read vm.title
                    VmTitle = vm.title;
                }
                // The local id 0 passed here is the same id that q() routes to onChangeVmTitle.
                // Ids 1 to 6 below follow q()'s cases in the same order.
                d1.o_2.a(this, 0, VmTitle);


                // With no model the flow stays null and so does the value, so the title view is
                // given null text.
                if (VmTitle != null) {
                    // read vm.title.getValue()
                    VmTitleGet = (java.lang.String) VmTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (vm != null) {
                    // read vm.message
                    VmMessage = vm.message;
                }
                d1.o_2.a(this, 1, VmMessage);


                if (VmMessage != null) {
                    // read vm.message.getValue()
                    VmMessageGet = (java.lang.String) VmMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (vm != null) {
                    // read vm.titleVisible
                    VmTitleVisible = vm.titleVisible;
                }
                d1.o_2.a(this, 2, VmTitleVisible);


                if (VmTitleVisible != null) {
                    // read vm.titleVisible.getValue()
                    VmTitleVisibleGet = (java.lang.Boolean) VmTitleVisible.getValue();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (vm != null) {
                    // read vm.cancelLabel
                    VmCancelLabel = vm.cancelLabel;
                }
                d1.o_2.a(this, 3, VmCancelLabel);


                if (VmCancelLabel != null) {
                    // read vm.cancelLabel.getValue()
                    VmCancelLabelGet = (java.lang.String) VmCancelLabel.getValue();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {

                if (vm != null) {
                    // read vm.okVisible
                    VmOkVisible = vm.okVisible;
                }
                d1.o_2.a(this, 4, VmOkVisible);


                if (VmOkVisible != null) {
                    // read vm.okVisible.getValue()
                    VmOkVisibleGet = (java.lang.Boolean) VmOkVisible.getValue();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (vm != null) {
                    // read vm.cancelVisible
                    VmCancelVisible = vm.cancelVisible;
                }
                d1.o_2.a(this, 5, VmCancelVisible);


                if (VmCancelVisible != null) {
                    // read vm.cancelVisible.getValue()
                    VmCancelVisibleGet = (java.lang.Boolean) VmCancelVisible.getValue();
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (vm != null) {
                    // read vm.okLabel
                    VmOkLabel = vm.okLabel;
                }
                d1.o_2.a(this, 6, VmOkLabel);


                if (VmOkLabel != null) {
                    // read vm.okLabel.getValue()
                    VmOkLabelGet = (java.lang.String) VmOkLabel.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {

            // The title view takes both the title text and the titleVisible flag. The OK and
            // Cancel buttons likewise each take a label and a visibility flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, VmTitleGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            BindingAdaptersKt.bindVisibility(this.mboundView1, VmTitleVisibleGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, VmMessageGet);
        }
        // Listeners are attached only on a full refresh (0x100), not on each value change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, VmOkLabelGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            BindingAdaptersKt.bindVisibility(this.mboundView3, VmOkVisibleGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, VmCancelLabelGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            BindingAdaptersKt.bindVisibility(this.mboundView4, VmCancelVisibleGet);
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
            // Assigns rather than ORs: 0x100 alone is enough, because every mask in h() includes
            // it, so the next pass refreshes all views and listeners.
            mDirtyFlags = 0x100L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch (localFieldId) {
            case 0 : {
                kotlinx.coroutines.flow.StateFlow vmTitle = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeVmTitle(fieldId);
            }
            case 1 : {
                kotlinx.coroutines.flow.StateFlow vmMessage = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeVmMessage(fieldId);
            }
            case 2 : {
                kotlinx.coroutines.flow.StateFlow vmTitleVisible = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeVmTitleVisible(fieldId);
            }
            case 3 : {
                kotlinx.coroutines.flow.StateFlow vmCancelLabel = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeVmCancelLabel(fieldId);
            }
            case 4 : {
                kotlinx.coroutines.flow.StateFlow vmOkVisible = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeVmOkVisible(fieldId);
            }
            case 5 : {
                kotlinx.coroutines.flow.StateFlow vmCancelVisible = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeVmCancelVisible(fieldId);
            }
            case 6 : {
                kotlinx.coroutines.flow.StateFlow vmOkLabel = (kotlinx.coroutines.flow.StateFlow) object;
                // Case 6 sets the okLabel bit inline, with the same fieldId 0 rule the handlers
                // use.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                        changed = true;
                    }
                }
                return changed;
            }
            // An unknown localFieldId sets no bit and reports no change.
            default:
                return false;
        }
    }
}
