/*
 * Binds one folder row. The FolderListener supplies the title, the flags for icon and button
 * visibility, and the folder Uri; the FolderPickerVm is read only when a click is handled. setVm
 * sets bit 0x1, setListener bit 0x2 and invalidateAll bit 0x4. executeBindings refreshes the row
 * views on 0x2 or 0x4 and attaches listeners on 0x4. A click on the row root makes its Uri the
 * output folder and signals a dismiss request. A click on the button removes the Uri from the
 * saved folders and reloads the vm.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import app.billing.BindingAdaptersKt;
import app.binding.ClickListener;
import app.coroutine.CoroutineKt;
import app.search.AppSettings;
import app.ui.picker_folder.FolderListener;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.picker_folder.FolderPickerVm;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FolderPickerItemBinding extends FolderPickerBinding implements ClickListener.Listener {
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Slots 0 to 3 of the bindings array: the row root, the icon, the title text and the button,
     * as executeBindings uses them.
     */
    public final LinearLayout mboundView0;
    public final ImageView mboundView1;
    public final TextView mboundView2;
    public final Button mboundView3;
    /**
     * Id 2 is attached to the button (mboundView3) and id 1 to the row root.
     */
    public final ClickListener mCallback121;
    public final ClickListener mCallback120;
    // The row's listener and the picker's vm under the names this binding reads; the base keeps
    // them as listener and vm.
    private FolderListener mListener;
    private FolderPickerVm mVm;

    public FolderPickerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, with no included layouts and no views found by id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FolderPickerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback121 = new ClickListener(this, 2);
        mCallback120 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((FolderListener) variable);
        }
        else if (13 == variableId) {
            setVm((FolderPickerVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setListener(@Nullable FolderListener Listener) {
        this.mListener = Listener;
        // mListener is the field this class reads; the base's listener is set to the same value.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void setVm(@Nullable FolderPickerVm Vm) {
        this.mVm = Vm;
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x1 is outside every mask in executeBindings, because the vm feeds no view; it
            // only marks that a rebind was asked for.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // executeBindings registers no observable fields, so a field change can never make this
        // binding dirty.
        return false;
    }

    @Override
    public final void onCallbackClick(View view, int sourceId) {
        switch (sourceId) {
            case 1: {
                FolderPickerVm vm = mVm;
                FolderListener listener = mListener;
                // The Uri comes from the listener and the settings from the vm; if either is
                // missing, the click is ignored.
                if (vm != null && listener != null) {
                    // The Uri is passed on without a check, so a null Uri sets the output folder
                    // to null before the dismiss signal.
                    vm.getSettings().setOutputSafUri(listener.getUri());
                    CoroutineKt.signal(vm.getDismissRequests(), ViewModelKt.getViewModelScope(vm));
                }
                break;
            }
            case 2: {
                FolderPickerVm vm = mVm;
                FolderListener listener = mListener;
                if (vm != null && listener != null) {
                    Uri uri = listener.getUri();
                    if (uri != null) {
                        AppSettings settings = vm.getSettings();
                        // Forget this folder and clear it as output if it was selected
                        Set<Uri> uris = CollectionsKt.toMutableSet(settings.getSafUris());
                        // Matches are collected first and removed after the loop, because removing
                        // from the set while iterating over it would throw
                        // ConcurrentModificationException. Example: saved {A, B} and uri B give
                        // matches [B], which leaves {A}.
                        ArrayList<Uri> matches = new ArrayList<>();
                        for (Uri saved : uris) {
                            if (Intrinsics.areEqual(saved, uri)) {
                                matches.add(saved);
                            }
                        }
                        for (Uri match : matches) {
                            uris.remove(match);
                        }
                        settings.setSafUris(uris);
                        // Intrinsics.areEqual handles null, so an unset output folder just fails
                        // to match.
                        if (Intrinsics.areEqual(settings.getOutputSafUri(), uri)) {
                            settings.setOutputSafUri(null);
                        }
                        vm.reload();
                    }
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
        String listenerTitle = null;
        boolean listenerIconVisible = false;
        boolean listenerSelectVisible = false;
        FolderListener listener = mListener;

        // 0x6 means a new listener or a full rebind. With no listener the title is null and both
        // visibility flags are false.
        if ((dirtyFlags & 0x6L) != 0) {
            if (listener != null) {
                    listenerIconVisible = listener.getIconVisible();
                    listenerSelectVisible = listener.getSelectVisible();
                    listenerTitle = listener.getTitle();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once per full rebind; the callbacks read mVm and mListener when clicked, so
            // a later setter call needs no new attach.
            this.mboundView0.setOnClickListener(mCallback120);
            this.mboundView3.setOnClickListener(mCallback121);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The icon's content description reuses the title and is set only at build SDK level 4
            // or above.
            if(getBuildSdkInt()>=4) {
                this.mboundView1.setContentDescription(listenerTitle);
            }
            BindingAdaptersKt.bindVisibilityOrHide(this.mboundView1, listenerIconVisible);
            TextViewBindingAdapter.setText(this.mboundView2, listenerTitle);
            BindingAdaptersKt.bindVisibilityOrHide(this.mboundView3, listenerSelectVisible);
        }
    }
}
