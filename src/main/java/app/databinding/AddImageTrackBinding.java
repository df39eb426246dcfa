/*
 * Binds a track-list layout whose single button opens the add-image-track popup menu for the bound
 * TrackListVm. The constructor tags the root with this binding and calls n(), which sets the 0x4
 * flag so the first h() pass attaches the click listener. h() takes and clears the pending flags
 * under the lock. No view shows view-model data, so setVm only records the model and sets 0x1, and
 * onClick reads the model when the click happens.
 */
package app.databinding;

import kotlin.collections.CollectionsKt;
import com.ixvinix.visualizationvideomaker.BR;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.DataBindingComponent;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.prefs.AppController;
import app.callback.ClickListener;
import app.trackitems.MenuItemClickListener;
import popupmenu.ChoiceType;
import popupmenu.PopupMenuController;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.tracks.TrackListVm;

@SuppressWarnings("unchecked")
public final class AddImageTrackBinding extends TrackListBinding3 implements ClickListener.ClickHandler {

    /**
     * Pending-update bits: 0x1 is set by setVm and 0x4 by n() to request listener wiring. The
     * field starts as all ones until n() overwrites it in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final Button mboundView1;
    public final ClickListener mCallback2;

    public AddImageTrackBinding(d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 2, null, null));
    }

    private AddImageTrackBinding(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        n();
    }

    @Override
    public final void setVm(TrackListVm Vm) {
        this.trackListVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // vm
        TrackListVm vm = trackListVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;




        // With no model bound the click is ignored. Otherwise a normal-choice popup is built from
        // the controller's context, the model's scope, the add-image-track menu and title, two
        // empty lists and a listener wrapping the model.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            ChoiceType choiceType = ChoiceType.Normal;
            AppController appController = vm.getPl();
            Context context = appController.getContext();
            CoroutineScope scope = ViewModelKt.getViewModelScope(vm);
            MenuItemClickListener listener = new MenuItemClickListener(vm);
            appController.showPopup(new PopupMenuController(choiceType, context, scope, R.menu.menu_add_image_track, R.string.add_image_track, CollectionsKt.emptyList(), CollectionsKt.emptyList(), listener));
        }
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x4 bit matters here, so 0x1 from setVm alone leaves the views untouched.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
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
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void refreshLayout() {}
}
