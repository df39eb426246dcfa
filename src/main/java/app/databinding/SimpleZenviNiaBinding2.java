/*
 * Binds the simple spectrum editing screen. Five buttons each trigger a navigation event through
 * the view model's settings, a row's visibility follows the isBlockMode flow, and two included
 * slider_minimal bindings receive the block count and bar count slider models. dirtyFlags collects
 * change bits from setViewModel, observed fields and invalidateAll. applyBindings snapshots and
 * clears the bits, updates the affected views, then runs the pending bindings of both child
 * bindings. invalidateAll, hasPendingBindings and setOwner all reach the two children as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.billing.BindingAdaptersKt;
import androidx.lifecycle.LifecycleOwner;
import binding.BindingComponent;
import binding.BindingHelper;
import binding.ViewDataBinding;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm;
import app.billing.prefs.AppController;
import listener.ClickListener;
import kotlinx.coroutines.flow.StateFlow;
import app.ui.SliderViewModel;

public final class SimpleZenviNiaBinding2 extends SimpleZenviNiaBinding
        implements ClickListener.ClickCallback {

    /**
     * Describes the 12 binding slots handed to mapViews, including which slots hold included
     * layouts.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_INDEXES;

    // views
    public final Button primaryBarsButton;
    public final Button secondaryBarsButton;
    public final Button positionButton;
    public final Button sizeButton;
    public final Button shadowButton;
    public final LinearLayout mutedRow;
    // OnClickListeners
    public final ClickListener primaryBarsListener;
    public final ClickListener secondaryBarsListener;
    public final ClickListener positionListener;
    public final ClickListener sizeListener;
    public final ClickListener shadowListener;
    // dirtyFlags
    public long dirtyFlags = -1L;
    private SimpleZenviNiaVm viewModel;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        VIEW_INDEXES = new SparseIntArray();
        // The include inside slot 1 (the LinearLayout) fills slot 8, and the include inside slot 3
        // (mutedRow) fills slot 9. Both use slider_minimal.
        INCLUDES.setIncludes(1, new String[] {"slider_minimal"},
                new int[] {8}, new int[] {R.layout.slider_minimal});

        INCLUDES.setIncludes(3, new String[] {"slider_minimal"},
                new int[] {9}, new int[] {R.layout.slider_minimal});

        // toggleGroup goes to slot 10 and isMuted to slot 11. Slot 11 is the Button passed first
        // to the super constructor.
        VIEW_INDEXES.put(R.id.toggleGroup, 10);

        VIEW_INDEXES.put(R.id.isMuted, 11);
    }

    public SimpleZenviNiaBinding2(BindingComponent bindingComponent,
                                      View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapViews(bindingComponent, root, 12, INCLUDES, VIEW_INDEXES));
    }

    private SimpleZenviNiaBinding2(BindingComponent bindingComponent,
                                       View root,
                                       Object[] bindings) {
        // The slot indices here must match INCLUDES and VIEW_INDEXES. Slot 0 is the ScrollView,
        // slots 9 and 8 are the included slider bindings, and slot 10 is the toggle group.
        super(bindingComponent,
                root,
                (Button) bindings[11],
                (ScrollView) bindings[0],
                (AbstractSliderBinding) bindings[9],
                (AbstractSliderBinding) bindings[8],
                (MaterialButtonToggleGroup) bindings[10]);

        // bind fields
        ((LinearLayout) bindings[1]).setTag(null);

        this.primaryBarsButton = (Button) bindings[2];
        this.primaryBarsButton.setTag(null);

        this.mutedRow = (LinearLayout) bindings[3];
        this.mutedRow.setTag(null);

        this.secondaryBarsButton = (Button) bindings[4];
        this.secondaryBarsButton.setTag(null);

        this.positionButton = (Button) bindings[5];
        this.positionButton.setTag(null);

        this.sizeButton = (Button) bindings[6];
        this.sizeButton.setTag(null);

        this.shadowButton = (Button) bindings[7];
        this.shadowButton.setTag(null);

        this.scrollView.setTag(null);

        // Each contained binding is registered only when present, so a missing include does not
        // cause a call on null here.
        if (firstColorPicker != null) {
            setContainedBinding(firstColorPicker);
        }

        if (secondColorPicker != null) {
            setContainedBinding(secondColorPicker);
        }

        root.setTag(R.id.dataBinding, this);

        // listeners
        this.primaryBarsListener = new ClickListener(this, 1);
        this.secondaryBarsListener = new ClickListener(this, 2);
        this.positionListener = new ClickListener(this, 3);
        this.sizeListener = new ClickListener(this, 4);
        this.shadowListener = new ClickListener(this, 5);

        // Sets the full-invalidation bit and invalidates both children, so the first pass installs
        // the click listeners and reads every model value.
        invalidateAll();
    }

    /**
     * Bit meanings: 0x1 isBlockMode flow, 0x2 block count slider, 0x4 bar count slider, 0x8 slot 3
     * change, 0x10 slot 4 change, 0x20 new view model, 0x40 full invalidation. 0x61, 0x62 and 0x64
     * each combine one field bit with 0x20 and 0x40. For example, setViewModel sets 0x20, which
     * matches all three masks, so every value is read again from the new model, while 0x40 is
     * absent and the listeners are left alone.
     */
    @Override
    public final void applyBindings() {
        long dirtyFlags;
        Boolean isBlockMode = null;
        SliderViewModel blockCountSlider = null;
        SliderViewModel barCountSlider = null;
        SimpleZenviNiaVm viewModel;

        // Snapshot and clear in one locked block, so a bit set by another thread is handled in
        // this pass or the next, never lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        viewModel = this.viewModel;

        // 0x67 is the union of the three masks below; it skips all model reads when none of them
        // apply.
        if ((dirtyFlags & 0x67L) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                StateFlow isBlockModeFlow = viewModel != null ? viewModel.isBlockMode : null;

                // The flow is observed in slot 0, which onFieldChanged maps to
                // onChangeViewModelIsBlockMode. A null model leaves isBlockMode null.
                BindingHelper.observe(this, 0, isBlockModeFlow);

                isBlockMode = isBlockModeFlow != null ? (Boolean) (isBlockModeFlow.getValue()) : null;
            }

            if ((dirtyFlags & 0x62L) != 0L) {
                blockCountSlider = viewModel != null ? viewModel.blockCountSlider : null;
                // Slots 1 and 2 register the slider models, so their changes come back through
                // onFieldChanged cases 1 and 2 and set bits 0x2 and 0x4.
                updateRegistration(1, blockCountSlider);
            }

            if ((dirtyFlags & 0x64L) != 0L) {
                barCountSlider = viewModel != null ? viewModel.barCountSlider : null;
                updateRegistration(2, barCountSlider);
            }
        }

        // The listeners are installed only on a full invalidation, because they do not depend on
        // the view model.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.primaryBarsButton.setOnClickListener(primaryBarsListener);
            this.secondaryBarsButton.setOnClickListener(secondaryBarsListener);
            this.positionButton.setOnClickListener(positionListener);
            this.sizeButton.setOnClickListener(sizeListener);
            this.shadowButton.setOnClickListener(shadowListener);
        }

        if ((dirtyFlags & 0x61L) != 0L) {
            // Receives null when there is no model or flow, so bindVisibility must handle a null
            // flag.
            BindingAdaptersKt.bindVisibility(mutedRow, isBlockMode);
        }

        if ((dirtyFlags & 0x62L) != 0L) {
            firstColorPicker.setViewModel(blockCountSlider);
        }

        if ((dirtyFlags & 0x64L) != 0L) {
            secondColorPicker.setViewModel(barCountSlider);
        }

        // Runs after the new slider models have been handed to the children, so their pending
        // bindings apply this pass's values.
        secondColorPicker.executePendingBindings();
        firstColorPicker.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first; then each child is asked, so a pending child binding
            // alone also makes this return true.
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (secondColorPicker.hasPendingBindings()) {
            return true;
        }
        if (firstColorPicker.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any collected bits with 0x40 alone, since a full pass reads everything
            // anyway, and passes the invalidation on to both children.
            dirtyFlags = 0x40L;
        }
        secondColorPicker.invalidateAll();
        firstColorPicker.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChanged(int localFieldId, int flags, Object obj) {
        // Slots 0 to 2 are the fields registered in applyBindings. Slots 3 and 4 set bits 0x8 and
        // 0x10. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsBlockMode(flags);

            case 1:
                return onChangeViewModelBlockCountSlider(flags);

            case 2:
                return onChangeViewModelBarCountSlider(flags);

            case 3:
                return onChangeSizeField(flags);

            case 4:
                if (flags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Each onChange method follows the same rule: only flags 0 sets its bit and returns true, and
     * any other flags value returns false without touching dirtyFlags.
     */
    public final boolean onChangeViewModelIsBlockMode(int dirtyFlags) {
        if (dirtyFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelBlockCountSlider(int dirtyFlags) {
        if (dirtyFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelBarCountSlider(int dirtyFlags) {
        if (dirtyFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSizeField(int dirtyFlags) {
        if (dirtyFlags == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both included bindings, so any lifecycle-aware observation in
        // them uses the same owner as this binding.
        super.setOwner(lifecycleOwner);
        this.secondColorPicker.setOwner(lifecycleOwner);
        this.firstColorPicker.setOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(SimpleZenviNiaVm viewModel) {
        // Both the private field read by applyBindings and onClick and the inherited mVm field get
        // the same model, so either stays in step whichever setter is used.
        this.viewModel = viewModel;
        this.mVm = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyChange(13);
        requestRebind();
    }

    @Override
    public final void setVm(SimpleZenviNiaVm vm) {
        // Delegates to setViewModel, so both setters share one path that stores the model, sets
        // 0x20 and requests a rebind.
        setViewModel(vm);
    }

    @Override
    public final void onClick(View view, int localFieldId) {
        SimpleZenviNiaVm viewModel;
        // Every case does nothing when no model is set. Cases 1 and 2 both dispatch the num-bars
        // action, cases 3 and 4 the position and size actions, and case 5 sends a track event
        // instead.
        switch (localFieldId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    AppController.dispatchEventFor(viewModel.settings, R.id.action_to_simple_edit_spectrum_num_bars);
                }
                break;

            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    AppController.dispatchEventFor(viewModel.settings, R.id.action_to_simple_edit_spectrum_num_bars);
                }
                break;

            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    AppController.dispatchEventFor(viewModel.settings, R.id.action_to_simple_edit_spectrum_position);
                }
                break;

            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    AppController.dispatchEventFor(viewModel.settings, R.id.action_to_simple_edit_spectrum_size);
                }
                break;

            case 5:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // The id of the spectrum state's track is passed along with the shadow action,
                    // so the target knows which track to edit.
                    int index = viewModel.spectrumState.track.id;

                    viewModel.settings.sendTrackEvent(R.id.action_to_simple_edit_spectrum_shadow, index);
                }
                break;

        }
    }
}
