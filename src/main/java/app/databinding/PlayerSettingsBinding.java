/*
 * Keeps a player settings screen in step with a PlayerSettingsVm in both directions. Seven of the
 * view model's state flows are observed through numbered slots. A change sets one bit in
 * dirtyFlags, and executeBindings later reads only the flagged flows and pushes their values into
 * three switches and four buttons. Toggling a switch writes its checked state back into the
 * matching flow, and taps on six buttons reach onClick through ClickListener ids 1 to 6. setVm
 * marks every observed value dirty, invalidateAll also rewires the listeners, and each then
 * requests a rebind.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.lifecycle.ViewModelKt;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.player_settings.PlayerSettingsVm;

import app.billing.prefs.AppController;
import app.media.AspectRatio;
import app.media.ResolutionOption;
import app.playersettings.ApplyFormatSelectionAction;
import app.playersettings.ApplyOptionSelectionAction;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.playersettings.SelectPlayerSettingAction;
import app.track.ColorPreset;
import app.coroutine.CoroutineKt;
import popupmenu.ChoiceType;
import popupmenu.PopupMenuController;
import popupmenu.PopupMenuItem;
import databinding.DataBindingComponent;
import databinding.InverseBindingListener;
import databinding.ViewDataBinding;
import databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class PlayerSettingsBinding extends PlayerSettingsBaseBinding implements ClickListener.ClickCallback {

    /**
     * Id-to-slot table handed to mapBindings in the constructor and filled in the static block.
     */
    public static final SparseIntArray sViewsWithIds;
    public final InverseBindingListener autoPlayChangeListener;
    public final ClickListener backgroundColorListener;
    public final Button backgroundColorButton;
    public final ClickListener chromaKeyListener;
    public final Button chromaKeyButton;
    public final ClickListener aspectRatioListener;
    public final Button aspectRatioButton;
    public final ClickListener previewQualityListener;
    public final Button previewQualityButton;
    public final InverseBindingListener fadeChangeListener;
    public final Button renderButton;
    public final InverseBindingListener loopChangeListener;
    public final ClickListener renderListener;
    /**
     * Bit set of pending updates. Bits 1, 2, 4, 8, 16, 32 and 64 stand for observation slots 0 to
     * 6, 128 for a new view model and 256 for a full invalidation. Every read and write of it
     * happens under the instance lock.
     */
    public long dirtyFlags;
    public final Button resetButton;
    public final ClickListener mainListener;
    public final MaterialSwitch autoPlaySwitch;
    public final MaterialSwitch loopSwitch;
    public final MaterialSwitch fadeSwitch;

    public PlayerSettingsBinding(DataBindingComponent binding, View root) {
        // Seven matches the observation slots 0 to 6 used by onFieldChange and executeBindings.
        super(7, root, binding);
        // Writes the user's toggle into autoPlayEnabled, and drops it when there is no view model
        // or no flow. executeBindings later sets the switch from that same flow. setChecked writes
        // only when the state differs, so the round trip stops there.
        this.autoPlayChangeListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                PlayerSettingsBinding binding2 = PlayerSettingsBinding.this;
                boolean zIsChecked = binding2.autoPlaySwitch.isChecked();
                PlayerSettingsVm playerSettingsVm = binding2.playerSettingsVm;
                if (playerSettingsVm != null) {
                    MutableStateFlow<Boolean> observable = playerSettingsVm.autoPlayEnabled;
                    if (observable != null) {
                        observable.setValue(zIsChecked);
                    }
                }
            }
        };
        // Same pattern as the auto-play listener, for the loop switch and loopEnabled, which is
        // observed on slot 2.
        this.loopChangeListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                PlayerSettingsBinding binding2 = PlayerSettingsBinding.this;
                boolean zIsChecked = binding2.loopSwitch.isChecked();
                PlayerSettingsVm playerSettingsVm = binding2.playerSettingsVm;
                if (playerSettingsVm != null) {
                    MutableStateFlow<Boolean> observable = playerSettingsVm.loopEnabled;
                    if (observable != null) {
                        observable.setValue(zIsChecked);
                    }
                }
            }
        };
        // Same pattern again for the fade switch and fadeEnabled, which is observed on slot 5.
        this.fadeChangeListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                PlayerSettingsBinding binding2 = PlayerSettingsBinding.this;
                boolean zIsChecked = binding2.fadeSwitch.isChecked();
                PlayerSettingsVm playerSettingsVm = binding2.playerSettingsVm;
                if (playerSettingsVm != null) {
                    MutableStateFlow<Boolean> observable = playerSettingsVm.fadeEnabled;
                    if (observable != null) {
                        observable.setValue(zIsChecked);
                    }
                }
            }
        };
        // All bits are set until the constructor's final invalidateAll replaces them with the
        // full-invalidation bit alone.
        this.dirtyFlags = -1L;
        // Collects eleven views. Slots 0 to 9 come from the layout's binding tags and slot 10 from
        // sViewsWithIds.
        Object[] objects = ViewDataBinding.mapBindings(binding, root, 11, null, sViewsWithIds);
        ScrollView bindingImpl = (ScrollView) objects[10];
        ((LinearLayout) objects[0]).setTag(null);
        Button button = (Button) objects[1];
        this.resetButton = button;
        button.setTag(null);
        MaterialSwitch switch2 = (MaterialSwitch) objects[2];
        this.autoPlaySwitch = switch2;
        switch2.setTag(null);
        MaterialSwitch switch3 = (MaterialSwitch) objects[3];
        this.loopSwitch = switch3;
        switch3.setTag(null);
        Button button2 = (Button) objects[4];
        this.backgroundColorButton = button2;
        button2.setTag(null);
        Button button3 = (Button) objects[5];
        this.chromaKeyButton = button3;
        button3.setTag(null);
        Button button4 = (Button) objects[6];
        this.aspectRatioButton = button4;
        button4.setTag(null);
        Button button5 = (Button) objects[7];
        this.previewQualityButton = button5;
        button5.setTag(null);
        MaterialSwitch switch4 = (MaterialSwitch) objects[8];
        this.fadeSwitch = switch4;
        switch4.setTag(null);
        Button button6 = (Button) objects[9];
        this.renderButton = button6;
        button6.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // The number given to each ClickListener is the id onClick switches on: 1 reset, 2
        // background color, 3 chroma key, 4 aspect ratio, 5 preview quality, 6 the render button.
        this.previewQualityListener = new ClickListener(this, 5);
        this.chromaKeyListener = new ClickListener(this, 3);
        this.mainListener = new ClickListener(this, 1);
        this.renderListener = new ClickListener(this, 6);
        this.aspectRatioListener = new ClickListener(this, 4);
        this.backgroundColorListener = new ClickListener(this, 2);
        // Sets the full-invalidation bit and requests the first binding pass, which is the pass
        // that attaches all listeners.
        invalidateAll();
    }

    /**
     * Slot 2 (loopEnabled). Only field id 0 marks bit 4 dirty and reports true; any other id
     * changes nothing and returns false.
     */
    public final boolean onFieldChangedTwo(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 (aspectRatioText) maps to bit 8, with the same field id 0 rule.
     */
    public final boolean onFieldChangedThree(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 (backgroundColorText) maps to bit 1.
     */
    public final boolean onFieldChangedZero(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 (renderBusy) maps to bit 2.
     */
    public final boolean onFieldChangedOne(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 (previewQualityText) maps to bit 16.
     */
    public final boolean onFieldChangedFour(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 (fadeEnabled) maps to bit 32.
     */
    public final boolean onFieldChangedFive(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(View view, int i) {
        switch (i) {
            case 1:
                PlayerSettingsVm playerSettingsVm = this.playerSettingsVm;
                if (playerSettingsVm != null) {
                    // Fires the view model's reset signal within the view model's own coroutine
                    // scope.
                    CoroutineKt.signal(playerSettingsVm.resetSignal, ViewModelKt.getViewModelScope(playerSettingsVm));
                }
                break;
            case 2: {
                PlayerSettingsVm playerSettingsVm2 = this.playerSettingsVm;
                if (playerSettingsVm2 != null) {
                    ChoiceType choiceType = ChoiceType.Radio;
                    AppController appController = playerSettingsVm2.appController;
                    Context context = appController.context;
                    CoroutineScope scope = ViewModelKt.getViewModelScope(playerSettingsVm2);
                    // Builds one radio item per color preset. The item id is the preset's ordinal
                    // and the label comes from the preset's string resource. The list capacity is
                    // the entry count when entries is a collection, otherwise 10.
                    Iterable entries = ColorPreset.getEntries();
                    int capacity = CollectionsKt.collectionSizeOrDefault(entries, 10);
                    ArrayList list = new ArrayList<>(capacity);
                    for (ColorPreset preset : (Iterable<ColorPreset>) entries) {
                        int ordinal = preset.ordinal();
                        int labelRes = preset.getLabelRes();
                        String label = appController.context.getString(labelRes);
                        list.add(new PopupMenuItem(ordinal, label, "", "", null, false));
                    }
                    // The preselected item comes from mapping the current color value through
                    // ColorPreset.Companion.indexOf, not from an ordinal stored in the view model.
                    int intValue = ((Number) playerSettingsVm2.backgroundColor.getValue()).intValue();
                    List selected = CollectionsKt.listOf(ColorPreset.Companion.indexOf(intValue));
                    ApplyOptionSelectionAction action = new ApplyOptionSelectionAction(playerSettingsVm2);
                    // The popup gets the scope, items, title resource and selection, with an empty
                    // extra list; the chosen item goes to ApplyOptionSelectionAction.
                    appController.showPopupMenu(new PopupMenuController(choiceType, context, scope, list, R.string.background_color, selected, CollectionsKt.emptyList(), action));
                }
                break;
            }
            case 3:
                PlayerSettingsVm playerSettingsVm3 = this.playerSettingsVm;
                if (playerSettingsVm3 != null) {
                    // Moves to the chroma key notes destination with no arguments or options.
                    playerSettingsVm3.appController.navigate(R.id.action_to_chroma_key_notes, null, null);
                }
                break;
            case 4: {
                PlayerSettingsVm playerSettingsVm4 = this.playerSettingsVm;
                if (playerSettingsVm4 != null) {
                    ChoiceType choiceType = ChoiceType.Radio;
                    AppController appController = playerSettingsVm4.appController;
                    Context context = appController.context;
                    CoroutineScope scope = ViewModelKt.getViewModelScope(playerSettingsVm4);
                    // Aspect ratio items take the ratio's own label string rather than a string
                    // resource.
                    Iterable entries = AspectRatio.getEntries();
                    int capacity = CollectionsKt.collectionSizeOrDefault(entries, 10);
                    ArrayList list = new ArrayList<>(capacity);
                    for (AspectRatio ratio : (Iterable<AspectRatio>) entries) {
                        int ordinal = ratio.ordinal();
                        String label = ratio.getLabel();
                        list.add(new PopupMenuItem(ordinal, label, "", "", null, false));
                    }
                    // Preselects the current ratio by ordinal, which matches the item ids above.
                    // For example, a ratio with ordinal 2 gives selected = [2], the third item.
                    List selected = CollectionsKt.listOf(((AspectRatio) playerSettingsVm4.aspectRatio.getValue()).ordinal());
                    // Unlike in the color menu, the chosen ratio is handled by
                    // SelectPlayerSettingAction.
                    SelectPlayerSettingAction action = new SelectPlayerSettingAction(playerSettingsVm4);
                    appController.showPopupMenu(new PopupMenuController(choiceType, context, scope, list, R.string.aspect_ratio, selected, CollectionsKt.emptyList(), action));
                }
                break;
            }
            case 5: {
                PlayerSettingsVm playerSettingsVm5 = this.playerSettingsVm;
                if (playerSettingsVm5 != null) {
                    ChoiceType choiceType = ChoiceType.Radio;
                    AppController appController = playerSettingsVm5.appController;
                    Context context = appController.context;
                    CoroutineScope scope = ViewModelKt.getViewModelScope(playerSettingsVm5);
                    // The preview quality menu follows the aspect ratio pattern with
                    // ResolutionOption entries; the choice goes to ApplyFormatSelectionAction.
                    Iterable entries = ResolutionOption.getEntries();
                    int capacity = CollectionsKt.collectionSizeOrDefault(entries, 10);
                    ArrayList list = new ArrayList<>(capacity);
                    for (ResolutionOption option : (Iterable<ResolutionOption>) entries) {
                        int ordinal = option.ordinal();
                        String label = option.getLabel();
                        list.add(new PopupMenuItem(ordinal, label, "", "", null, false));
                    }
                    List selected = CollectionsKt.listOf(((ResolutionOption) playerSettingsVm5.previewQuality.getValue()).ordinal());
                    ApplyFormatSelectionAction action = new ApplyFormatSelectionAction(playerSettingsVm5);
                    appController.showPopupMenu(new PopupMenuController(choiceType, context, scope, list, R.string.preview_quality, selected, CollectionsKt.emptyList(), action));
                }
                break;
            }
            case 6:
                PlayerSettingsVm playerSettingsVm6 = this.playerSettingsVm;
                if (playerSettingsVm6 != null) {
                    // Tapping the render button (id 6) clears the view model's image cache.
                    playerSettingsVm6.clearImageCache();
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        String str;
        boolean zU;
        String str2;
        String str3;
        boolean zU2;
        boolean zU3;
        boolean zU4;
        long j;
        // Takes and clears the flags in one locked step. A change that arrives during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlayerSettingsVm playerSettingsVm = this.playerSettingsVm;
        // 511 covers all nine bits. With none of them set, every value keeps its default and no
        // value is read.
        if ((511 & j) != 0) {
            // 385 = 256 + 128 + 1, so this runs on a full pass, on a new view model, or on a slot
            // 0 change.
            if ((j & 385) != 0) {
                MutableStateFlow observableValue = playerSettingsVm != null ? playerSettingsVm.backgroundColorText : null;
                // Registers the current view model's flow, or null, on slot 0, which is the slot
                // onFieldChange maps to bit 1. With no view model the button text becomes null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, observableValue);
                str = observableValue != null ? (String) observableValue.getValue() : null;
            } else {
                str = null;
            }
            if ((j & 386) != 0) {
                MutableStateFlow observableValue2 = playerSettingsVm != null ? playerSettingsVm.renderBusy : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, observableValue2);
                // renderBusy is inverted to give the enabled state, and a missing value unboxes to
                // false. So busy true gives false, while busy false or null gives true and leaves
                // render enabled.
                zU = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(observableValue2 != null ? (Boolean) observableValue2.getValue() : null));
            } else {
                zU = false;
            }
            if ((j & 388) != 0) {
                MutableStateFlow observableValue3 = playerSettingsVm != null ? playerSettingsVm.loopEnabled : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, observableValue3);
                // A missing view model or value unboxes to false, which leaves the loop switch
                // off.
                zU2 = ViewDataBinding.safeUnbox(observableValue3 != null ? (Boolean) observableValue3.getValue() : null);
            } else {
                zU2 = false;
            }
            if ((j & 392) != 0) {
                MutableStateFlow observableValue4 = playerSettingsVm != null ? playerSettingsVm.aspectRatioText : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, observableValue4);
                str2 = observableValue4 != null ? (String) observableValue4.getValue() : null;
            } else {
                str2 = null;
            }
            if ((j & 400) != 0) {
                MutableStateFlow observableValue5 = playerSettingsVm != null ? playerSettingsVm.previewQualityText : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, observableValue5);
                str3 = observableValue5 != null ? (String) observableValue5.getValue() : null;
            } else {
                str3 = null;
            }
            if ((j & 416) != 0) {
                MutableStateFlow observableValue6 = playerSettingsVm != null ? playerSettingsVm.fadeEnabled : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, observableValue6);
                zU3 = ViewDataBinding.safeUnbox(observableValue6 != null ? (Boolean) observableValue6.getValue() : null);
            } else {
                zU3 = false;
            }
            if ((j & 448) != 0) {
                MutableStateFlow observableValue7 = playerSettingsVm != null ? playerSettingsVm.autoPlayEnabled : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, observableValue7);
                zU4 = ViewDataBinding.safeUnbox(observableValue7 != null ? (Boolean) observableValue7.getValue() : null);
            } else {
                zU4 = false;
            }
        } else {
            str = null;
            zU = false;
            str2 = null;
            str3 = null;
            zU2 = false;
            zU3 = false;
            zU4 = false;
        }
        // Bit 256 is set only by invalidateAll, so the listeners are attached on full passes,
        // including the first one, and not on every value change.
        if ((256 & j) != 0) {
            this.resetButton.setOnClickListener(this.mainListener);
            // Routes the switch's checked changes to the inverse listener, with no plain change
            // listener.
            CompoundButtonBindingAdapter.setListeners(this.autoPlaySwitch, null, this.autoPlayChangeListener);
            CompoundButtonBindingAdapter.setListeners(this.loopSwitch, null, this.loopChangeListener);
            this.backgroundColorButton.setOnClickListener(this.backgroundColorListener);
            this.chromaKeyButton.setOnClickListener(this.chromaKeyListener);
            this.aspectRatioButton.setOnClickListener(this.aspectRatioListener);
            this.previewQualityButton.setOnClickListener(this.previewQualityListener);
            CompoundButtonBindingAdapter.setListeners(this.fadeSwitch, null, this.fadeChangeListener);
        }
        // Each view is updated under the same mask used to read its value, so a value left at its
        // default above is never pushed.
        if ((j & 448) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.autoPlaySwitch, zU4);
        }
        if ((j & 388) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.loopSwitch, zU2);
        }
        if ((j & 385) != 0) {
            TextViewBindingAdapter.setText(this.backgroundColorButton, str);
        }
        if ((j & 392) != 0) {
            TextViewBindingAdapter.setText(this.aspectRatioButton, str2);
        }
        if ((j & 400) != 0) {
            TextViewBindingAdapter.setText(this.previewQualityButton, str3);
        }
        if ((j & 416) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fadeSwitch, zU3);
        }
        if ((j & 386) != 0) {
            // Enabled and clickable both follow the inverted busy flag. The click listener is
            // reattached here rather than in the 256 block.
            this.renderButton.setEnabled(zU);
            Button button = this.renderButton;
            button.setOnClickListener(this.renderListener);
            button.setClickable(zU);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Replaces the flags rather than adding to them. Since 256 lies in every mask above, all
        // values are re-read anyway.
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        switch (i) {
            case 0:
                return onFieldChangedZero(i2);
            case 1:
                return onFieldChangedOne(i2);
            case 2:
                return onFieldChangedTwo(i2);
            case 3:
                return onFieldChangedThree(i2);
            case 4:
                return onFieldChangedFour(i2);
            case 5:
                return onFieldChangedFive(i2);
            case 6:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setVm(PlayerSettingsVm playerSettingsVm) {
        this.playerSettingsVm = playerSettingsVm;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 10 lies past the ten tagged views, so the scroll view is found by its id rather
        // than by a tag.
        sparseIntArray.put(R.id.scrollView, 10);
    }
}
