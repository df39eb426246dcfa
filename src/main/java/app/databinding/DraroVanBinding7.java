/*
 * Binds the encode-settings screen: resolution, bitrate, output-folder and codec buttons inside a
 * linear container. setVm stores the view model and marks it dirty. executeBindings then
 * subscribes to the folder, bitrate and resolution label StateFlows, copies their values into the
 * button texts, and shows the codec and bitrate buttons only when encoder options are not hidden.
 * When a subscribed flow emits, onFieldChange sets that label's bit, so the next pass refreshes
 * only that button. Clicks are routed by listener id to navigation, a folder-picker check, or a
 * radio popup listing every resolution and frame-rate pair.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.Size;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.billing.BindingAdaptersKt;
import app.billing.prefs.AppController;
import app.billing.prefs.EncoderPresetProbe;
import app.callback.ClickListener;
import app.drarovan.DraroVanApplier;
import app.drarovan.BitrateComparator;
import app.encoder.FormatSupport;
import app.encoder.EncoderInfo;
import app.media.AspectRatio;
import app.search.AppSettings;
import encoder.EncodePreset;
import encoder.PresetFactory;
import encoder.VideoPresets;
import kotlin.Pair;
import kotlin.text.StringsKt;
import popupmenu.ChoiceType;
import popupmenu.PopupMenuController;
import popupmenu.PopupMenuItem;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.SAFNotFound;
import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class DraroVanBinding7 extends DraroVanBinding6 implements ClickListener.ClickCallback {

    // views
    public final Button resolutionButton;
    public final Button bitrateButton;
    public final Button folderButton;
    // listeners
    public final ClickListener folderClickListener;
    public final ClickListener resolutionClickListener;
    public final ClickListener bitrateClickListener;
    public final ClickListener codecClickListener;
    // the abstract's optionsLayout and applyButton (the codec button), and its view model
    public final LinearLayout container;
    public final Button codecButton;
    public DraroVanVm mVm;

    public DraroVanBinding7(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns five views: 0 is the container, 1 resolution, 2 bitrate, 3 folder
        // and 4 the codec button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private DraroVanBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base type holds the container and codec button as optionsLayout and applyButton.
        // They are passed up first and then aliased here under their own names.
        super(bindingComponent, root, (LinearLayout) bindings[0], (Button) bindings[4]);
        this.container = optionsLayout;
        this.codecButton = applyButton;
        this.container.setTag(null);
        this.codecButton.setTag(null);
        this.resolutionButton = (Button) bindings[1];
        this.resolutionButton.setTag(null);
        this.bitrateButton = (Button) bindings[2];
        this.bitrateButton.setTag(null);
        this.folderButton = (Button) bindings[3];
        this.folderButton.setTag(null);
        setRootTag(root);
        // listeners
        folderClickListener = new ClickListener(this, 3);
        // Each listener's integer id is the sourceId switched on in _internalCallbackOnClick: 1
        // resolution, 2 bitrate, 3 folder, 4 codec.
        resolutionClickListener = new ClickListener(this, 1);
        bitrateClickListener = new ClickListener(this, 2);
        codecClickListener = new ClickListener(this, 4);
        // Leaves only 0x10 set. That bit lies inside every label mask (0x19, 0x1a, 0x1c) and the
        // visibility mask 0x18, so the first pass computes everything and attaches all four
        // listeners.
        invalidateAll();
    }

    /**
     * Reached from onFieldChange for the bitrate flow (local id 1). It sets 0x2 only when the
     * field id is 0, so just the bitrate text is reapplied.
     */
    public final boolean onChangeVmBitrateLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for the folder flow (local id 0). It sets 0x1 on field id 0, which falls only in the
     * folder mask 0x19.
     */
    public final boolean onChangeVmFolderLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // Each case rereads mVm when the click happens, so clicks arriving before setVm are
        // ignored.
        switch(sourceId) {
            case 1: {
                DraroVanVm vm = mVm;
                if (vm != null) {
                    showResolutionMenu(vm);
                }
                break;
            }
            case 2: {
                DraroVanVm vm = mVm;
                if (vm != null) {
                    AppController controller = vm.controller;
                    if (controller != null) {
                        controller.navigate(R.id.action_to_video_bitrate_input, null, null);
                    }
                }
                break;
            }
            case 3: {
                DraroVanVm vm = mVm;
                if (vm != null) {
                    AppController controller = vm.controller;
                    // While the controller reports busy, folder selection does nothing.
                    if (!controller.isBusy()) {
                        Context context = controller.context;
                        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        List<ResolveInfo> activities;
                        // From API 33 the ResolveInfoFlags overload of queryIntentActivities is
                        // used; older devices take the int-flag form. Both ask only for activities
                        // that match the default category.
                        if (Build.VERSION.SDK_INT >= 33) {
                            activities = context.getPackageManager().queryIntentActivities(intent,
                                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY));
                        } else {
                            activities = context.getPackageManager().queryIntentActivities(intent,
                                    PackageManager.MATCH_DEFAULT_ONLY);
                        }
                        // The picker screen opens only when at least one activity can handle the
                        // document-tree intent. Otherwise the exception is recorded and a message
                        // is shown instead.
                        if (activities.size() > 0) {
                            controller.navigate(R.id.action_to_folder_picker, null, null);
                        } else {
                            // no folder picker on the device: report it and tell the user
                            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(new SAFNotFound("SAF not found on device"));
                            controller.showMessage(controller.getString(R.string.does_not_support_folder_selection));
                        }
                    }
                }
                break;
            }
            case 4: {
                DraroVanVm vm = mVm;
                if (vm != null) {
                    AppController controller = vm.controller;
                    if (controller != null) {
                        controller.navigate(R.id.action_to_encode_codec, null, null);
                    }
                }
                break;
            }
        }
    }

    /**
     * Finds the encoder whose name equals the probed codec name, falling back to the video encoder
     * name when that is blank. It pairs every resolution with every frame-rate preset and turns
     * each pair into a radio item showing pixel size, fps and a support warning. Items are
     * numbered by their position in the presets list.
     */
    private void showResolutionMenu(DraroVanVm vm) {
        AppSettings settings = vm.settings;
        VideoPresets currentResolution = settings.getResolution();
        int currentFrameRate = settings.getFrameRate();
        AppController controller = vm.controller;
        AspectRatio aspectRatio = controller.adManager.getDefaultStyle();
        EncoderPresetProbe encoderInfoCollector = vm.encoderInfoCollector;
        String codecName = encoderInfoCollector.getCodecName();
        if (StringsKt.isBlank(codecName)) {
            codecName = vm.encoderInfoCollector.getVideoEncoderName();
        }
        // Stays null when no entry in the preset list matches the name. Every item then carries
        // the may-not-be-supported text.
        EncoderInfo encoder = null;
        for (Object item : (Iterable<?>) vm.getVideoPresetList()) {
            if (Objects.equals(((EncoderInfo) item).getName(), codecName)) {
                encoder = (EncoderInfo) item;
                break;
            }
        }
        // every resolution combined with every frame rate, frame rates in sorted order
        ArrayList<Pair<VideoPresets, Integer>> presets = new ArrayList<>();
        for (VideoPresets preset : VideoPresets.getEntries()) {
            // The frame-rate presets are copied and sorted with BitrateComparator inside the
            // resolution loop, so every resolution gets the same frame-rate order. For example, 3
            // resolutions and 2 frame rates give 6 pairs, grouped by resolution.
            Object[] frameRates = EncodePreset.getEntries().toArray(new EncodePreset[0]);
            BitrateComparator comparator = new BitrateComparator<>();
            if (frameRates.length != 0) {
                frameRates = Arrays.copyOf(frameRates, frameRates.length);
                if (frameRates.length > 1) {
                    Arrays.sort(frameRates, comparator);
                }
            }
            for (Object frameRate : Arrays.asList(frameRates)) {
                presets.add(new Pair<>(preset, Integer.valueOf(((EncodePreset) frameRate).getFps())));
            }
        }
        ChoiceType choiceType = ChoiceType.Radio;
        Context context = controller.context;
        kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(vm);
        ArrayList<PopupMenuItem> items = new ArrayList<>(presets.size());
        int index = 0;
        for (Pair<VideoPresets, Integer> pair : presets) {
            VideoPresets resolution = pair.getFirst();
            int frameRate = pair.getSecond().intValue();
            Size size = PresetFactory.getSize(resolution, aspectRatio);
            FormatSupport capability = null;
            List<FormatSupport> capabilities;
            // A pair counts as supported only when the encoder has a status entry with the same
            // preset name and frame rate whose status is Supported. Otherwise the third text is
            // the may-not-be-supported string, and supported pairs get an empty string.
            if (encoder != null && (capabilities = encoder.getFormatSupportStatusList()) != null) {
                for (Object item : capabilities) {
                    FormatSupport candidate = (FormatSupport) item;
                    if (Objects.equals(candidate.getPresetName(), resolution.name()) && candidate.getFrameRate() == frameRate) {
                        capability = candidate;
                        break;
                    }
                }
            }
            // The final argument checks the item whose resolution and frame rate both equal the
            // current settings.
            items.add(new PopupMenuItem(controller.context, index, PresetFactory.getLabel(resolution, aspectRatio),
                    size.getWidth() + " x " + size.getHeight() + ", " + frameRate + "fps",
                    capability != null && capability.getStatus() == FormatSupport.Status.Supported
                            ? "" : controller.getString(R.string.may_not_be_supported),
                    0, resolution == currentResolution && frameRate == currentFrameRate));
            index++;
        }
        // The applier receives the view model and the same ordered presets list that was used to
        // number the items.
        DraroVanApplier applier = new DraroVanApplier(vm, presets);
        controller.showPopupMenu(new PopupMenuController(choiceType, context, scope, items, R.string.resolution,
                kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList(), applier));
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DraroVanVm vm = mVm;
        SpannableStringBuilder vmFolderLabelValue;
        SpannableStringBuilder vmResolutionLabelValue;
        boolean encoderOptionsShown;
        SpannableStringBuilder vmBitrateLabelValue;

        // 0x1f covers every bit that feeds a computed value. If none is set, all values default to
        // null or false.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 is the folder label bit (0x1), vm (0x8) and initial (0x10), so the folder text
            // is recomputed when its flow emits, when the model changes, or on the first pass.
            if ((dirtyFlags & 0x19L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow vmFolderLabel;
                if (vm != null) {
                    vmFolderLabel = vm.folderLabel;
                } else {
                    vmFolderLabel = null;
                }
                // Registers this binding on the current flow under local id 0, so later emissions
                // reach onFieldChange case 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmFolderLabel);
                if (vmFolderLabel != null) {
                    vmFolderLabelValue = (SpannableStringBuilder) vmFolderLabel.getValue();
                } else {
                    vmFolderLabelValue = null;
                }
            } else {
                vmFolderLabelValue = null;
            }
            // 0x1a is the bitrate label bit (0x2) plus vm and initial; it registers under local id
            // 1.
            if ((dirtyFlags & 0x1aL) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow vmBitrateLabel;
                if (vm != null) {
                    vmBitrateLabel = vm.bitrateLabel;
                } else {
                    vmBitrateLabel = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmBitrateLabel);
                if (vmBitrateLabel != null) {
                    vmBitrateLabelValue = (SpannableStringBuilder) vmBitrateLabel.getValue();
                } else {
                    vmBitrateLabelValue = null;
                }
            } else {
                vmBitrateLabelValue = null;
            }
            // 0x1c is the resolution label bit (0x4) plus vm and initial; it registers under local
            // id 2.
            if ((dirtyFlags & 0x1cL) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow vmResolutionLabel;
                if (vm != null) {
                    vmResolutionLabel = vm.resolutionLabel;
                } else {
                    vmResolutionLabel = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmResolutionLabel);
                if (vmResolutionLabel != null) {
                    vmResolutionLabelValue = (SpannableStringBuilder) vmResolutionLabel.getValue();
                } else {
                    vmResolutionLabelValue = null;
                }
            } else {
                vmResolutionLabelValue = null;
            }
            // Visibility depends only on vm and initial (0x18). With no view model the options
            // count as shown.
            if ((dirtyFlags & 0x18L) != 0L) {
                encoderOptionsShown = !(vm != null ? vm.hideEncoderOptions : false);
            } else {
                encoderOptionsShown = false;
            }
        } else {
            vmBitrateLabelValue = null;
            vmFolderLabelValue = null;
            encoderOptionsShown = false;
            vmResolutionLabelValue = null;
        }
        // The four click listeners are attached only when the initial-binding bit 0x10 is set.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.codecButton.setOnClickListener(codecClickListener);
            this.resolutionButton.setOnClickListener(resolutionClickListener);
            this.bitrateButton.setOnClickListener(bitrateClickListener);
            this.folderButton.setOnClickListener(folderClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.codecButton, encoderOptionsShown);
            BindingAdaptersKt.bindVisibility(this.bitrateButton, encoderOptionsShown);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.resolutionButton, vmResolutionLabelValue);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.bitrateButton, vmBitrateLabelValue);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.folderButton, vmFolderLabelValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so pending label bits are dropped. That is harmless
            // because 0x10 alone reaches every branch.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids match the registrations in executeBindings: 0 folder, 1 bitrate, 2
        // resolution. Only field id 0 counts as a change, and any other slot returns false.
        switch (localFieldId) {
            case 0: {
                kotlinx.coroutines.flow.StateFlow folderLabel = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeVmFolderLabel(fieldId);
            }
            case 1: {
                kotlinx.coroutines.flow.StateFlow bitrateLabel = (kotlinx.coroutines.flow.StateFlow) object;
                return onChangeVmBitrateLabel(fieldId);
            }
            case 2: {
                kotlinx.coroutines.flow.StateFlow resolutionLabel = (kotlinx.coroutines.flow.StateFlow) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setVm(DraroVanVm Vm) {
        this.mVm = Vm;
        // The model is also stored in the base type's settingsVm field.
        this.settingsVm = Vm;
        synchronized(this) {
            // 0x8 lies in all four value masks, so a new model refreshes every label and the
            // visibility but does not reattach listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.folderLabel
        0x2L: vm.bitrateLabel
        0x4L: vm.resolutionLabel
        0x8L: vm
        0x10L: initial binding
    */
}
