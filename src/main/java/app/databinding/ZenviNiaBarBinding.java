/*
 * Binds a bar spectrum settings panel to a ZenviNiaVm. An image and buttons take their icon,
 * content description, text and visibility from five view model StateFlows, and five click
 * listeners route taps into the view model's AppController. Each flow is registered at its own
 * slot; q turns a change at a slot into a bit in mDirtyFlags. executeBindings then reads and
 * clears those bits and updates only the affected views. Clicks are decided at tap time from
 * mViewModel and its barState, either dispatching a navigation id or showing a radio popup of bar
 * directions.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelKt;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.ZenviNiaVm;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import kotlin.collections.CollectionsKt;
import app.billing.prefs.AppController;
import databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import databinding.ViewDataBindingKtx;
import zenvinia.ShapeSelector;
import kotlin.jvm.internal.Intrinsics;
import app.media.BarDirection;
import app.media.BarType;
import popupmenu.ChoiceType;
import popupmenu.PopupMenuController;
import popupmenu.PopupMenuItem;
import app.billing.BindingAdaptersKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class ZenviNiaBarBinding extends AbstractZenviNiaBinding2
        implements ClickListener.ClickCallback {

    /**
     * View fields for binding indexes 1, 2, 3 and 5; index 4 goes to the superclass as button.
     */
    public final ImageView mboundView1;
    public final Button optionButton;
    public final Button typeButton;

    public final Button barTypeButton;

    /**
     * Each listener carries the source id given in the constructor: bar type 5, type 3, other 4,
     * image 1 and option 2. executeBindings decides which view each is attached to, and
     * _internalCallbackOnClick switches on the id.
     */
    public final ClickListener onClickBarType;

    public final ClickListener onClickType;

    public final ClickListener onClickOther;

    public final ClickListener onClickImage;

    public final ClickListener onClickOption;

    /**
     * Pending change bits under synchronized(this). Bits 0x1 to 0x10 stand for the flows at slots
     * 0 to 4 (optionText, iconRes, contentDescription, barDirection, typeText), 0x20 for a new
     * view model and 0x40 for invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ZenviNiaBarBinding(DataBindingComponent bindingComponent, View root) {
        // Six views with no includes and no id-only views, so both tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    // The bound views are mapped once and handed to the superclass from here
    private ZenviNiaBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view at index 4 is handed to the superclass, which exposes it as button.
        super(bindingComponent, root, (Button) bindings[4]);

        ((LinearLayout) bindings[0]).setTag(null);

        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);

        this.optionButton = (Button) bindings[2];
        this.optionButton.setTag(null);

        this.typeButton = (Button) bindings[3];
        this.typeButton.setTag(null);

        this.barTypeButton = (Button) bindings[5];
        this.barTypeButton.setTag(null);

        this.button.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // In _internalCallbackOnClick, id 1 dispatches the bar type dialog, 2 an option screen
        // chosen by bar type, 3 the other options, 4 the direction popup and 5 the circular
        // option.
        onClickBarType = new ClickListener(this, 5);
        this.onClickType = new ClickListener(this, 3);
        this.onClickOther = new ClickListener(this, 4);
        this.onClickImage = new ClickListener(this, 1);
        this.onClickOption = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits decide.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 alone reaches every branch of executeBindings because each mask contains it.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(ZenviNiaVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is in every flow mask, so a new view model re-reads and re-registers all five
            // flows but leaves the click listeners as they are.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                StateFlow flow = (StateFlow) object;
                return onChangeVmBarType(fieldId);
            }
            case 1: {
                StateFlow flow = (StateFlow) object;
                return onChangeVmPlotStyle(fieldId);
            }
            case 2: {
                StateFlow flow = (StateFlow) object;
                return onChangeVmBarDirection(fieldId);
            }
            case 3: {
                StateFlow flow = (StateFlow) object;
                return onChangeVmBarWidth(fieldId);
            }
            case 4: {
                StateFlow flow = (StateFlow) object;
                boolean changed = true;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
        }
        return false;
    }

    public final boolean onChangeVmBarDirection(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmBarType(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmPlotStyle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmBarWidth(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String vmOptionText = null;
        Integer vmIconRes = null;
        String vmContentDescription = null;
        BarDirection barDirectionGetValue = null;
        boolean barTypeButtonVisible = false;
        String vmTypeText = null;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a flow update during this pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZenviNiaVm viewModel = mViewModel;

        // 0x7f covers all seven bits. Each inner test is one flow's bit plus 0x60; for example, a
        // barDirection change sets 0x8, and only the 0x68 branch runs.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                MutableStateFlow optionTextFlow = null;
                if (viewModel != null) {
                    // read viewModel.optionText
                    optionTextFlow = viewModel.optionText;
                }
                // Registers slot 0 on the current flow so its later emissions reach q; with no
                // view model both the flow and the text stay null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, optionTextFlow);
                if (optionTextFlow != null) {
                    vmOptionText = (String) optionTextFlow.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                MutableStateFlow iconResFlow = null;
                if (viewModel != null) {
                    // read viewModel.iconRes
                    iconResFlow = viewModel.iconRes;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, iconResFlow);
                if (iconResFlow != null) {
                    vmIconRes = (Integer) iconResFlow.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                MutableStateFlow contentDescriptionFlow = null;
                if (viewModel != null) {
                    // read viewModel.contentDescription
                    contentDescriptionFlow = viewModel.contentDescription;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, contentDescriptionFlow);
                if (contentDescriptionFlow != null) {
                    vmContentDescription = (String) contentDescriptionFlow.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                MutableStateFlow barDirectionFlow = null;
                if (viewModel != null) {
                    // read viewModel.barDirection
                    barDirectionFlow = viewModel.barDirection;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, barDirectionFlow);
                if (barDirectionFlow != null) {
                    barDirectionGetValue = (BarDirection) barDirectionFlow.getValue();
                }
                // A null flow or a null value counts as not circular, which hides barTypeButton.
                if (barDirectionGetValue != null) {
                    // read viewModel.barDirection.getValue().isCircular()
                    barTypeButtonVisible = barDirectionGetValue.isCircular();
                } else {
                    barTypeButtonVisible = false;
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                MutableStateFlow typeTextFlow = null;
                if (viewModel != null) {
                    // read viewModel.typeText
                    typeTextFlow = viewModel.typeText;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, typeTextFlow);
                if (typeTextFlow != null) {
                    vmTypeText = (String) typeTextFlow.getValue();
                }
            }
        } else {
            barTypeButtonVisible = false;
        }
        // The content description is applied only when SDK_INT is at least 4.
        if ((dirtyFlags & 0x64L) != 0 && ViewDataBinding.SDK_INT >= 4) {
            this.mboundView1.setContentDescription(vmContentDescription);
        }
        // The image gets source 1, optionButton 2, typeButton 3, barTypeButton 5 and the
        // superclass button 4.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView1.setOnClickListener(onClickImage);
            this.optionButton.setOnClickListener(onClickOption);
            this.typeButton.setOnClickListener(onClickType);
            this.barTypeButton.setOnClickListener(onClickBarType);
            this.button.setOnClickListener(onClickOther);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ImageView imageView = this.mboundView1;
            // Kotlin parameter check on the view; throws if the field is null.
            Intrinsics.checkNotNullParameter(imageView, "<this>");
            // A null icon resource leaves the previous image in place rather than clearing it.
            if (vmIconRes != null) {
                imageView.setImageResource(vmIconRes);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // optionText goes to optionButton, while typeText goes to the superclass button below;
            // typeButton gets no text.
            TextViewBindingAdapter.setText(this.optionButton, vmOptionText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // barTypeButton is shown only for a circular direction; the source 5 click also acts
            // only then.
            BindingAdaptersKt.bindVisibility(this.barTypeButton, barTypeButtonVisible);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.button, vmTypeText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        if (sourceId == 5) {
                            ZenviNiaVm viewModel = mViewModel;
                            // The check uses barState's direction, not the barDirection flow that
                            // drives visibility.
                            if (viewModel != null && viewModel.barState.getDirection().isCircular()) {
                                AppController.dispatchEvent(viewModel.appController,
                                        R.id.action_to_edit_spectrum_circular_option);
                            }
                        }
                    } else {
                        ZenviNiaVm viewModel = mViewModel;
                        if (viewModel != null) {
                            // offer every bar direction in a single-choice popup
                            ChoiceType choiceType = ChoiceType.Radio;
                            AppController viewModelAppController = viewModel.appController;
                            Context context = viewModelAppController.context;
                            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                            Iterable directions = BarDirection.getEntries();
                            // Takes the collection's size as the capacity when the entries form a
                            // Collection, otherwise 10.
                            int capacity = CollectionsKt.collectionSizeOrDefault(directions, 10);
                            ArrayList items = new ArrayList<>(capacity);
                            for (BarDirection direction : (Iterable<BarDirection>) directions) {
                                int ordinal = direction.ordinal();
                                String label;
                                switch (direction) {
                                    case Default:
                                        label = viewModelAppController.getString(R.string.bar_direction_normal);
                                        break;
                                    case UpDown:
                                        label = viewModelAppController.getString(R.string.bar_direction_up_and_down);
                                        break;
                                    case SideBySide1:
                                        label = viewModelAppController.getString(R.string.bar_direction_side_by_side1);
                                        break;
                                    case SideBySide2:
                                        label = viewModelAppController.getString(R.string.bar_direction_side_by_side2);
                                        break;
                                    case Circular1:
                                        label = viewModelAppController.getString(R.string.bar_direction_circular1);
                                        break;
                                    case Circular2:
                                        label = viewModelAppController.getString(R.string.bar_direction_circular2);
                                        break;
                                    default:
                                        // Any constant not listed above throws, so a new
                                        // BarDirection needs its own label case.
                                        throw new NoWhenBranchMatchedException();
                                }
                                items.add(new PopupMenuItem(ordinal, label, "", "", null, false));
                            }
                            // A one-element list holding the current direction's ordinal, matching
                            // one of the item ids built above.
                            List selected = CollectionsKt.listOf(viewModel.barState.getDirection().ordinal());
                            ShapeSelector shapeSelector = new ShapeSelector(viewModel);
                            viewModelAppController.showPopup(new PopupMenuController(choiceType, context, scope, items,
                                    R.string.plot, selected, java.util.Collections.emptyList(), shapeSelector));
                        }
                    }
                } else {
                    ZenviNiaVm viewModel = mViewModel;
                    if (viewModel != null) {
                        // Source 3, attached to typeButton, dispatches the other options action.
                        AppController.dispatchEvent(viewModel.appController,
                                R.id.action_to_edit_spectrum_other_options);
                    }
                }
            } else {
                ZenviNiaVm viewModel = mViewModel;
                if (viewModel != null) {
                    // Source 2 picks the action from the bar type ordinal: 0 plain, 1 block, 2 and
                    // 3 both line, and any other ordinal does nothing. Reordering BarType
                    // constants changes this mapping.
                    BarType viewModelBarStateGetBarType = viewModel.barState.getBarType();
                    int viewModelBarStateGetBarTypeOrdinal = viewModelBarStateGetBarType.ordinal();
                    AppController viewModelAppController = viewModel.appController;
                    switch (viewModelBarStateGetBarTypeOrdinal) {
                        case 0:
                            AppController.dispatchEvent(viewModelAppController, R.id.action_to_edit_spectrum_plain_option);
                            break;
                        case 1:
                            AppController.dispatchEvent(viewModelAppController, R.id.action_to_edit_spectrum_block_option);
                            break;
                        case 2:
                            AppController.dispatchEvent(viewModelAppController, R.id.action_to_edit_spectrum_line_option);
                            break;
                        case 3:
                            AppController.dispatchEvent(viewModelAppController, R.id.action_to_edit_spectrum_line_option);
                            break;
                        default:
                            break;
                    }
                }
            }
        } else {
            ZenviNiaVm viewModel = mViewModel;
            if (viewModel != null) {
                // Source 1, from the image view, dispatches the bar type dialog action.
                AppController.dispatchEvent(viewModel.appController,
                        R.id.action_to_edit_spectrum_bar_type_dialog);
            }
        }
    }
}
