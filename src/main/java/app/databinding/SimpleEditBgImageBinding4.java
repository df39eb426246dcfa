/*
 * Binds the simple background-image editing screen to a SimpleEditBgImageVm and hosts two included
 * layouts, one inside each of two cards, whose bindings also receive the view model. Two flows are
 * watched: loadingFlow decides whether the first card or the file card, flex layout and scroll
 * view are visible, and busyFlow drives the remove button. Clicks go through six ClickListener
 * instances to onClick, which either navigates through the view model's AppController or, for
 * remove, resets the background in the track repository. The dirty bits are 0x1 loadingFlow, 0x2
 * busyFlow, 0x4 new view model and 0x8 full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageVm;

import binding.BindingComponent;
import binding.BindingHelper;
import binding.ViewDataBinding;
import callback.ClickListener;
import app.billing.prefs.AppController;
import app.track.TrackDataRepository;
import app.spectrum.visual.ImageEditor;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.billing.BindingAdaptersKt;

public final class SimpleEditBgImageBinding4 extends SimpleEditBgImageBaseBinding implements ClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includedLayoutIds;

    public static final SparseIntArray includedViewIds;

    static {
        includedLayoutIds = new ViewDataBinding.IncludedLayouts(12);
        // Card slot 1 includes the file-not-selected layout as binding slot 9, and card slot 2
        // includes the file layout as slot 10; the muted button and scroll view are found by id
        // into slots 11 and 12.
        includedLayoutIds.setIncludes(1, new String[]{"simple_edit_bg_image_file_not_selected"}, new int[]{9}, new int[]{R.layout.simple_edit_bg_image_file_not_selected});
        includedLayoutIds.setIncludes(2, new String[]{"simple_edit_bg_image_file"}, new int[]{10}, new int[]{R.layout.simple_edit_bg_image_file});
        includedViewIds = new SparseIntArray();
        includedViewIds.put(R.id.isMuted, 11);
        includedViewIds.put(R.id.scrollView, 12);
    }
    // views
    public final FlexboxLayout flexLayout;

    public final Button positionButton;

    public final Button sizeButton;

    public final Button adjustButton;

    public final MaterialCardView cardView;


    public final MaterialCardView fileCardView;

    public final SimpleEditBgImageBinding fileBinding;

    public final SimpleEditBgImageAbstractBinding backgroundBinding;
    public final Button removeButton;
    // The muted button (id isMuted), which the base holds as checkButton.
    public final Button mutedButton;
    // listeners
    public final ClickListener adjustListener;

    public final ClickListener positionListener;

    public final ClickListener sizeListener;

    public final ClickListener fileCardListener;

    public final ClickListener removeListener;

    public final ClickListener cardListener;


    // invalidate flags
    public long dirtyFlags = -1;

    public SimpleEditBgImageBinding4(BindingComponent bindingComponent, View root) {
        // use mapBindings API for views that might be null
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayoutIds, includedViewIds));
    }

    private SimpleEditBgImageBinding4(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 11, 12 and 3 go to the base class as the muted button, the scroll view and the
        // toggle group.
        super(bindingComponent, root
                , (Button) bindings[11]
                , (ScrollView) bindings[12]
                , (MaterialButtonToggleGroup) bindings[3]
        );
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.backgroundBinding = (SimpleEditBgImageAbstractBinding) bindings[9];
        if (this.backgroundBinding != null) setContainedBinding(this.backgroundBinding);
        this.fileCardView = (MaterialCardView) bindings[2];
        this.fileCardView.setTag(null);
        this.fileBinding = (SimpleEditBgImageBinding) bindings[10];
        if (this.fileBinding != null) setContainedBinding(this.fileBinding);
        this.removeButton = (Button) bindings[4];
        this.removeButton.setTag(null);
        this.flexLayout = (FlexboxLayout) bindings[5];
        this.flexLayout.setTag(null);
        this.positionButton = (Button) bindings[6];
        this.positionButton.setTag(null);
        this.sizeButton = (Button) bindings[7];
        this.sizeButton.setTag(null);
        this.adjustButton = (Button) bindings[8];
        this.adjustButton.setTag(null);
        // The muted button is the base class's checkButton, built from slot 11 by the super call,
        // so both fields refer to the same view.
        this.mutedButton = this.checkButton;
        this.mutedButton.setTag(null);
        this.scrollView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from that view.
        root.setTag(R.id.dataBinding, this);

        // listeners
        this.adjustListener = new ClickListener(this, 6);
        // The source ids are 1 card, 2 file card, 3 remove, 4 position, 5 size and 6 adjust, the
        // last used by the adjust listener above; onClick switches on them.
        this.positionListener = new ClickListener(this, 4);
        this.sizeListener = new ClickListener(this, 5);
        this.fileCardListener = new ClickListener(this, 2);
        this.removeListener = new ClickListener(this, 3);
        this.cardListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        if (backgroundBinding.hasPendingBindings()) {
            return true;
        }
        if (fileBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        // Both children are invalidated too, and bit 0x8 makes the next pass reattach listeners,
        // redo all visibility and hand the view model to the children.
        backgroundBinding.invalidateAll();
        fileBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int localFieldId2, Object object) {

        switch (localFieldId) {
            case 0:
                return this.onChangeVmLoadingFlow(localFieldId2);
            case 1:
                return this.onChangeVmBusyFlow(localFieldId2);

            default:
                return false;
        }
    }


    /**
     * Only a sub-id of 0 sets the bit; the busy handler below works the same way with bit 0x2.
     */
    public final boolean onChangeVmLoadingFlow(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            default: return false;
        }
    }

    private boolean onChangeVmBusyFlow(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            default: return false;
        }
    }

    @Override

    public final void onClick(View view, int sourceId) {

        SimpleEditBgImageVm viewModel;
        switch (sourceId) {
            // Adjust, position and size each pass their own navigation action id to
            // dispatchEventFor, together with the view model's AppController.
            case 6: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    AppController.dispatchEventFor(viewModel.project, R.id.action_to_simple_edit_bg_image_adjust);
                }
                return;
            }
            case 4: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    AppController.dispatchEventFor(viewModel.project, R.id.action_to_simple_edit_bg_image_position);
                }
                return;
            }
            case 5: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    AppController.dispatchEventFor(viewModel.project, R.id.action_to_simple_edit_bg_image_size);
                }
                return;
            }
            // Both the file card here and the first card in case 1 open the image picker for the
            // track being edited, passing that track's id.
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {

                   int editorId = viewModel.editor.track.id;
                    viewModel.project.navigateWithTrack(R.id.action_to_image_picker, editorId);
                }
                return;
            }
            // Remove writes a fixed background color, removes the edited track from the
            // repository, and then sets busyFlow to false. That marks bit 0x2, so the next pass
            // rebinds the remove button's visibility.
            case 3: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    AppController appController = viewModel.project;

                    // background color
                    int color = -16777216;
                    TrackDataRepository trackRepository = appController.getAdManager();
                    trackRepository.setBackgroundColor(color);
                    // background image
                    ImageEditor editor = viewModel.editor;
                    trackRepository.removeTrack(editor);
                    MutableStateFlow<Boolean> it = viewModel.busyFlow;
                    it.setValue(false);
                }
                return;
            }
            case 1: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                   int editorId = viewModel.editor.track.id;
                    viewModel.project.navigateWithTrack(R.id.action_to_image_picker, editorId);
                }
                return;
            }
        }
    }
    @Override
    public final void executeBindings() {
        long bindingFlagsCopy;
        Boolean var_isBusy = null;
        Boolean var_doShowLoadingState = null;
        boolean var_doShowFileState = false;
        synchronized (this) {
            bindingFlagsCopy = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SimpleEditBgImageVm _viewModel = this.viewModel;
        if ((0xfL & bindingFlagsCopy) == 0L) {
        } else {
            if ((bindingFlagsCopy & 0xdL) == 0L) {
            } else {
                MutableStateFlow<Boolean> it = null;
                if (null != _viewModel) {
                    it = _viewModel.loadingFlow;
                }
                BindingHelper.updateFlowRegistration(this, 0, it);
                var_doShowLoadingState = it == null ? null : it.getValue();
                // safeUnbox turns a null loading value into false, so without a view model or flow
                // the first card is bound visible while the other three views receive null.
                var_doShowFileState = !ViewDataBinding.safeUnbox(var_doShowLoadingState);
            }
            if ((bindingFlagsCopy & 0xeL) == 0L) {
            } else {
                MutableStateFlow<Boolean> it = null;
                if (null != _viewModel) {
                    it = _viewModel.busyFlow;
                }
                BindingHelper.updateFlowRegistration(this, 1, it);
                if (it != null) {
                    var_isBusy = it.getValue();
                }
            }
        }
        if ((bindingFlagsCopy & 0x8L) == 0L) {
        } else {
            this.cardView.setOnClickListener(cardListener);
            this.fileCardView.setOnClickListener(fileCardListener);
            this.removeButton.setOnClickListener(removeListener);
            this.positionButton.setOnClickListener(positionListener);
            this.sizeButton.setOnClickListener(sizeListener);
            this.adjustButton.setOnClickListener(adjustListener);
        }
        if ((bindingFlagsCopy & 0xdL) == 0L) {
        } else {
            BindingAdaptersKt.bindVisibility(this.cardView, var_doShowFileState);
            BindingAdaptersKt.bindVisibility(this.fileCardView, var_doShowLoadingState);
            BindingAdaptersKt.bindVisibility(this.flexLayout, var_doShowLoadingState);
            BindingAdaptersKt.bindVisibility(this.scrollView, var_doShowLoadingState);
        }
        if ((bindingFlagsCopy & 0xcL) == 0L) {
        } else {
            // The children get the view model only on a new view model or a full invalidate, while
            // their own executePendingBindings below runs on every pass.
            backgroundBinding.setVm(_viewModel);
            fileBinding.setVm(_viewModel);
        }
        if ((bindingFlagsCopy & 0xeL) == 0L) {
        } else {
            // var_isBusy stays null when no view model is set, and that null is what the remove
            // button's visibility receives.
            BindingAdaptersKt.bindVisibility(this.removeButton, var_isBusy);
        }
        backgroundBinding.executePendingBindings();
        fileBinding.executePendingBindings();
    }

    @Override
    public final void setViewModel(SimpleEditBgImageVm viewModel) {
        // Bit 0x4 is in both flow masks and in the child mask, so a new view model re-reads both
        // flows and reaches the included bindings.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed to both included bindings as well.
        super.setLifecycleOwner(lifecycleOwner);
        backgroundBinding.setLifecycleOwner(lifecycleOwner);
        fileBinding.setLifecycleOwner(lifecycleOwner);
    }
}
