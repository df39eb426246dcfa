/*
 * Binds a container with a single details button to a SimpleEditCaptionVm. Nothing is observed, so
 * q() always returns false. The view model is stored by setViewModel() and read only when the
 * button is clicked: a caption with default text is then added to the track repository, and a
 * navigation event carrying the new caption's id is sent.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import callback.ClickListener;
import overlay.CaptionElement;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionVm;
import app.billing.prefs.AppController;
import track.EmitModifiedRef;
import app.track.TrackDataRepository;
import app.spectrum.visual.CaptionItem;

public final class SimpleEditCaptionBinding2 extends SimpleEditCaptionBinding implements ClickListener.ClickHandler {

    // views
    public final FrameLayout container;
    public final Button detailsButton;
    // listeners
    public final ClickListener detailsListener;

    public SimpleEditCaptionBinding2(d1.e_2 bindingComponent, View root) {
        super(0, root, bindingComponent);

        // Two slots: 0 is the container and 1 is the details button. There are no includes or
        // id-only views.
        Object d_Bindings[] = p(bindingComponent, root, 2, null, null);
        this.container = ((FrameLayout) d_Bindings[0]);
        this.container.setTag(null);
        this.detailsButton = ((Button) d_Bindings[1]);
        this.detailsButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Event id 1 comes back to onClick as bindingEventId. The handler does not branch on it,
        // since there is only one button.
        detailsListener = new ClickListener(this, 1);
        n();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setViewModel(SimpleEditCaptionVm Vm) {
        this.mViewModel = Vm;
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        f(13);
        s();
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
            mDirtyFlags = 0x2L;
        }
        s();
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The listener is attached only on the invalidate-all bit 0x2 set by n(), so a new view
        // model does not reattach it. Bit 0x1 from setViewModel() leads to no view writes.
        if ((dirtyFlags & 0x2L) != 0) {
                this.detailsButton.setOnClickListener(this.detailsListener);
        }
    }
    @Override
    public final void onClick(View view, int bindingEventId) {
        // localize variables for thread safety
        // viewModel
        SimpleEditCaptionVm viewModel = mViewModel;
        // With no view model the click does nothing.
        if (viewModel != null) {
            AppController appController = viewModel.appController;
            TrackDataRepository trackRepository = appController.getAdManager();
            // adds a caption with the default text, then opens its details
            CaptionElement caption = new CaptionElement();
            caption.setText(trackRepository.project.getString(R.string.default_caption));
            // The caption item wraps the new caption together with an EmitModifiedRef built from
            // trackRepository and its emitModified method.
            trackRepository.add(new CaptionItem(caption,
                    new EmitModifiedRef(2, trackRepository, TrackDataRepository.class, "emitModified",
                    "emitModified(Lcom/ixvinix/visualizationvideomaker/data/track/model/WTrack;Ljava/lang/String;)V",
                    0)));
            // Sent after the add, so the id passed along belongs to a caption already in the
            // repository.
            appController.sendTrackEvent(R.id.action_to_simple_edit_caption_details, caption.id);
        }
    }
    // The view model under the name this binding reads; the base keeps it as viewModel.
    private SimpleEditCaptionVm mViewModel;


    // The real ViewDataBinding names, passed on to the short ones above.






    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
