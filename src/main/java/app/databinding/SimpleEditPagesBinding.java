/*
 * Drives a page layout's export button, tab bar, nav host and included permission notice from a
 * SimpleEditVm. setVm and the changes that q receives for the vm's isEnabled and pendingRequest
 * flows set dirty bits 4, 1 and 2; n sets 8. h then re-reads only the values whose bits are set
 * and updates the button's visibility, the notice's item and the notice's visibility. A click on
 * the export button reaches onOpenNavigateMenuClick through pageClickListener and onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditVm;
import d1.k_2;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.billing.BindingAdaptersKt;
import app.callback.ClickListener;

public final class SimpleEditPagesBinding extends SimpleEditBaseBinding implements ClickListener.ClickCallback {

    public static final k_2.e_2 includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // The 2 is the slot from which the constructor reads the PermissionNoticeBinding, and 5
        // matches the slot count also passed to p. These numbers must change together with the
        // constructor's casts.
        includedLayouts = new k_2.e_2(5);
        includedLayouts.a(0, new String[]{"permission_notice"}, new int[]{2}, new int[]{R.layout.permission_notice});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tab, 3);
        viewIdMap.put(R.id.simpleEditPagesNavHost, 4);
    }
    // views
    public final PermissionNoticeBinding permissionNotice;

    // listeners
    public final ClickListener pageClickListener;

    public SimpleEditPagesBinding(d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, k_2.p(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private SimpleEditPagesBinding(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (Button) bindings[1]
                , (FragmentContainerView) bindings[4]
                , (TabLayout) bindings[3]
        );
        this.exportButton.setTag(null);
        this.permissionNotice = (PermissionNoticeBinding) bindings[2];
        if (this.permissionNotice!= null) {
            setContainedBinding(this.permissionNotice);
        }

        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.pageClickListener = new ClickListener(this, 1);
        // Called last because it uses permissionNotice. It also replaces the -1 start value of
        // dirtyFlags with 8.
        n();
    }

    // Marks the export button visibility as dirty on a change of local field 0.
    public final boolean onFieldChangeLocal(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 1L;
                    return true;
            }
        }
        return false;
    }

    public final void onOpenNavigateMenuClick(View callbackArg_0, int state) {

        // The vm is read at click time, so a click before setVm, or after the vm is set to null,
        // does nothing.
        SimpleEditVm vm = this.simpleEditVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm != null
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.navigator.navigate(R.id.action_to_open_navigate_menu, null, null);
        }
    }

    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        onOpenNavigateMenuClick(callbackArg_0, sourceId);
    }

    @Override
    public final void h() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a fresh bit and is handled on the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean isEnabledGet = null;
        app.ui.PermissionNotice permissionRequestGet = null;
        boolean pendingRequestBoolean = false;
        SimpleEditVm vm = this.simpleEditVm;

        MutableStateFlow isEnabled = null;
        MutableStateFlow pendingRequest = null;
        // Worked case: after setVm alone the flags are 4, which hits masks 13, 12 and 14, so all
        // three values are re-read. An isEnabled change alone gives 1, which hits only 13 and
        // refreshes just the export button.
        if ((dirtyFlags & 15L) != 0) {


            if ((dirtyFlags & 13L) != 0) {
                if (vm != null) {
                    isEnabled = vm.isEnabled;
                }
                // Local field id 0 is the id q handles for isEnabled, and the 1 used for
                // pendingRequest below is the id it handles for that flow.
                d1.o_2.a(this, 0, isEnabled);
            }
            if ((dirtyFlags & 12L) != 0) {
                if (vm != null) {
                    permissionRequestGet = vm.permissionRequest;
                }
            }
            if ((dirtyFlags & 14L) != 0) {
                if (vm != null) {
                    pendingRequest = vm.pendingRequest;
                }
                d1.o_2.a(this, 1, pendingRequest);
            }


            if (isEnabled != null) {
                // read vm.isEnabled
                isEnabledGet = (Boolean) isEnabled.getValue();
            }
            if ((dirtyFlags & 14L) != 0) {
                Boolean pendingRequestGet = null;
                if (pendingRequest != null) {
                    // read vm.pendingRequest
                    pendingRequestGet = (Boolean) pendingRequest.getValue();
                }


                // read !vm.pendingRequest
                pendingRequestBoolean = !k_2.u(pendingRequestGet);
            }
        }
        // Bit 8 is set only by n, so the click listener is attached on a full refresh and not on
        // later value changes.
        if ((dirtyFlags & 8) != 0) {
            this.exportButton.setOnClickListener(this.pageClickListener);
        }
        if ((dirtyFlags & 13) != 0) {

            BindingAdaptersKt.bindVisibility(this.exportButton, isEnabledGet);
        }
        if ((dirtyFlags & 12) != 0) {

            this.permissionNotice.setItem(permissionRequestGet);
        }
        if ((dirtyFlags & 14) != 0) {

            BindingAdaptersKt.bindVisibility(this.permissionNotice.getRoot(), pendingRequestBoolean);
        }
        // Runs on every pass, so the included notice applies its own pending changes in the same
        // pass as this binding.
        this.permissionNotice.executePendingBindings();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (permissionNotice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
            // Assigns rather than ORs, dropping any bits already set; this loses nothing, because
            // 8 is in every refresh mask that h checks.
            dirtyFlags = 8L;
        }
        this.permissionNotice.invalidateAll();
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Case 0 sets bit 1 through onFieldChangeLocal and case 1 sets bit 2, each only for field
        // id 0; other local ids return false.
        switch (localFieldId) {
            case 0 : {
                StateFlow isEnabled = (StateFlow) object;
                return onFieldChangeLocal(fieldId);
            }
            case 1 : {
                StateFlow pendingRequest = (StateFlow) object;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                            this.dirtyFlags |= 2L;
                            changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }

    @Override
    public final void v(androidx.lifecycle.LifecycleOwner owner) {
        super.v(owner);
        // The nested notice binding gets the same owner after the base handling in super.v.
        this.permissionNotice.setLifecycleOwner(owner);
    }

    // dirty flag
    public long dirtyFlags = -1L;

    // variables setter
    @Override
    public final void setVm(com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditVm Vm) {
        this.simpleEditVm = Vm;
        synchronized(this) {
                // Bit 4 is in masks 13, 12 and 14, so the next h re-reads isEnabled,
                // permissionRequest and pendingRequest from the new vm.
                dirtyFlags |= 4L;
        }
        f(13);
        s();
    }
}
