/*
 * Binds a code-import screen layout to a CodeImportVm. It watches five state flows on the view
 * model (isEnabled, nameText, isBusy, isDone and pathText), records which ones changed as bits in
 * dirtyFlags, and on executeBindings pushes only the affected values into the views. Taps arrive
 * through three ClickListener instances at onClick. Export signals the view model's channel, paste
 * reads Base64 track data from the clipboard into the view model, and import moves the pasted
 * tracks into the shared track repository. The auto-save checkbox writes its state back into
 * isEnabled. Every click and checkbox handler does nothing until setViewModel has supplied a view
 * model.
 */
package app.databinding;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.save.CodeImportVm;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adapters.CheckBoxBindings;
import adapters.TextBindingAdapters;
import binding.BindingComponent;
import binding.BindingHelper;
import adapters.CheckedListener;
import binding.ViewDataBinding;
import callback.ClickListener;
import kotlin.collections.CollectionsKt;
import app.spectrum.visual.AudioTrackState;
import app.billing.prefs.AppController;
import app.track.TrackDataRepository;
import app.track.TrackImporter;
import app.track.TrackJsonCodec;
import app.track.TrackValidator;
import kotlinx.coroutines.flow.MutableStateFlow;
import logging.Logger;
import androidx.lifecycle.ViewModelKt;
import overlay.AudioTrack2;
import overlay.CaptionElement;
import overlay.ImageTrack;
import overlay.LineParams;
import overlay.RectangleParams;
import overlay.Track;
import app.billing.BindingAdaptersKt;
import app.coroutine.CoroutineKt;

public final class CodeImportBinding2 extends CodeImportBinding implements ClickListener.ClickCallback {


    /**
     * Maps the scroll view's id to binding slot 10 so that mapBindings places it there; the
     * constructor only casts that slot.
     */
    public static final SparseIntArray includedViewIds = new SparseIntArray();

    static {
        includedViewIds.put(R.id.scrollView, 10);
    }
    // views
    public final Button exportButton;

    public final Button pasteButton;

    public final MaterialCardView optionsCard;

    public final TextView busyText;

    public final TextView doneText;

    public final CheckBox autoSaveCheckBox;

    public final Button importButton;

    // listeners
    public final ClickListener importListener;

    public final ClickListener exportListener;

    public final ClickListener pasteListener;


    public final CheckedListener checkBoxListener;
    /**
     * Shows the raw clipboard text last read by paste, and is visible only when that text is
     * non-empty.
     */
    public final TextView nameLabel;

    /**
     * Shows the per-type track summary that paste builds from a valid clipboard payload.
     */
    public final TextView pathLabel;

    // invalidate flags
    public long dirtyFlags = -1;

    public CodeImportBinding2(BindingComponent bindingComponent, View root) {
        // Sizes the binding array at 11 slots: indices 0 to 9 are the tagged views of the layout
        // and index 10 is the scroll view from includedViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, includedViewIds));
    }

    private CodeImportBinding2(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(5, root, bindingComponent);
        // use mapBindings API for views that might be null
        // the scroll view is only type-checked, it is not kept
        ScrollView scrollView = (ScrollView) bindings[10];
        ((LinearLayout) bindings[0]).setTag(null);
        // Each view's tag is cleared once the view is captured, because mapBindings used those
        // tags to find the views.
        this.exportButton = (Button) bindings[1];
        this.exportButton.setTag(null);
        this.pasteButton = (Button) bindings[2];
        this.pasteButton.setTag(null);
        this.optionsCard = (MaterialCardView) bindings[3];
        this.optionsCard.setTag(null);
        this.busyText = (TextView) bindings[4];
        this.busyText.setTag(null);
        this.doneText = (TextView) bindings[5];
        this.doneText.setTag(null);
        this.nameLabel = (TextView) bindings[6];
        this.nameLabel.setTag(null);
        this.pathLabel = (TextView) bindings[7];
        this.pathLabel.setTag(null);
        this.autoSaveCheckBox = (CheckBox) bindings[8];
        this.autoSaveCheckBox.setTag(null);
        this.importButton = (Button) bindings[9];
        this.importButton.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);

        // listeners
        this.importListener = new ClickListener(this, 3);
        // The second constructor argument is the source id that onClick switches on: 1 export, 2
        // paste and 3 import, the last used by the import listener above.
        this.exportListener = new ClickListener(this, 1);
        this.pasteListener = new ClickListener(this, 2);



        // The other half of the checkbox's two-way link: each toggle copies isChecked into the
        // view model's isEnabled flow. That change sets bit 0x1 through onChangeVmIsEnabled, so
        // the next pass calls setChecked with the same value. If the view model or the flow is
        // null, the toggle is not recorded.
        this.checkBoxListener = new CheckedListener() {
            @Override
            public final void onCheckedChanged() {
                CodeImportBinding2 instance = CodeImportBinding2.this;
                boolean value = instance.autoSaveCheckBox.isChecked();
                CodeImportVm _viewModel = instance.viewModel;
                if (null != _viewModel) {
                    MutableStateFlow<Boolean> it = _viewModel.isEnabled;
                    if (null != it) {
                        it.setValue(value);
                    }
                }
            }
        };

        // Runs last, after every listener field is assigned, so the first pass can attach all of
        // them.
        invalidateAll();
    }

    /**
     * Reports true until executeBindings clears the flags; this binding has no child bindings to
     * consult.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Sets only bit 0x40, which every mask in executeBindings includes, so the next pass re-reads
     * all five flows and reattaches the listeners. The other bits are 0x1 isEnabled, 0x2 nameText,
     * 0x4 isBusy, 0x8 isDone, 0x10 pathText and 0x20 for a replaced view model.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    /**
     * localFieldId is the slot number passed with each flow to updateFlowRegistration in
     * executeBindings (0 isEnabled, 1 nameText, 2 isBusy, 3 isDone, 4 pathText). Each slot goes to
     * the handler that sets that flow's dirty bit; an unknown slot returns false and marks
     * nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int localFieldId2, Object object) {

        switch (localFieldId) {
            case 0:
                return this.onChangeVmIsEnabled(localFieldId2);
            case 1:
                return this.onChangeVmNameText(localFieldId2);
            case 2:
                return this.onChangeVmIsBusy(localFieldId2);
            case 3:
                return this.onChangeVmIsDone(localFieldId2);

            case 4:
                return this.onChangeVmPathText(localFieldId2);

            default:
                return false;
        }
    }


    /**
     * Only a sub-id of 0 records the change; any other id returns false and leaves the flags
     * untouched. The four handlers below follow the same pattern with bits 0x2, 0x4, 0x8 and 0x10.
     */
    public final boolean onChangeVmIsEnabled(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            default: return false;
        }
    }

    public final boolean onChangeVmNameText(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            default: return false;
        }
    }

    public final boolean onChangeVmIsBusy(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            default: return false;
        }
    }

    public final boolean onChangeVmIsDone(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            default: return false;
        }
    }

    private boolean onChangeVmPathText(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            default: return false;
        }
    }

    @Override
    public final void onClick(View view, int sourceId) {
        CodeImportVm viewModel;
        switch (sourceId) {
            // Import needs a non-empty items list left by an earlier paste. When isEnabled, the
            // checkbox state, is true, the repository's tracks are cleared first. The list is then
            // validated; if valid, it is imported into the repository's project, each track is
            // wrapped by createTrack, and the wrapped list is auto-saved before it becomes the
            // repository's track list.
            case 3: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    boolean nes = !viewModel.items.isEmpty();
                    AppController appController = viewModel.project;
                    if (nes) {
                        if ((boolean) viewModel.isEnabled.getValue()) {
                            appController.adManager.clearTracks();
                        }
                        TrackDataRepository trackRepository = appController.adManager;
                        List<Track> list = viewModel.items;
                        boolean result1 = TrackValidator.hasRequiredTracks(list);
                        if (result1) {
                            TrackImporter.importTracks(trackRepository.project, list);
                            List<Track> oldRepoTracks = list;
                            // Presizes the list to the input's size; collectionSizeOrDefault falls
                            // back to 10 only when the size is not known.
                            List<AudioTrackState> newRepoTracks = new ArrayList(CollectionsKt.collectionSizeOrDefault(oldRepoTracks, 10));
                            for (Track track1 : oldRepoTracks) {
                                newRepoTracks.add(trackRepository.createTrack(track1));
                            }
                            trackRepository.autoSave(newRepoTracks);
                            trackRepository.setTracks(newRepoTracks);
                            result1 = true;
                        }
                        // Navigation home happens whenever items was non-empty, even when
                        // validation failed; only the success message depends on the result.
                        appController.navigate(R.id.action_to_home, null, null);
                        if (result1) {
                            String msg = appController.getStringRes(R.string.imported);
                            // On success the imported string is sent through the messages flow
                            // with emitOn, and the return skips the failure log below.
                            CoroutineKt.emitOn(appController.getEvents().getMessages(), appController, msg);
                            return;
                        }
                    }
                    // Reached on a failed validation and also when items is empty; in the empty
                    // case no navigation happened first.
                    String msg = appController.getStringRes(R.string.import_failed);
                    appController.logMessage(msg);
                }
                return;
            }
            // Paste: a null anywhere along the clipboard, clip, first item and text chain, or any
            // decode or validation failure, drops to the reset at the end of this case.
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    AppController appController = viewModel.project;
                    Object svc = appController.context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipboardManager clipboard = (ClipboardManager) svc;
                    MutableStateFlow<Boolean> isDone = viewModel.isDone;
                    MutableStateFlow<Boolean> isBusy = viewModel.isBusy;
                    MutableStateFlow<String> pathText = viewModel.pathText;
                    if (null == clipboard) {
                        // err
                    } else {
                        ClipData clip = clipboard.getPrimaryClip();
                        if (null == clip) {
                            // err
                        } else {
                            ClipData.Item item = clip.getItemAt(0);
                            if (null == item) {
                                // err
                            } else {
                                CharSequence cs = item.getText();
                                if (null == cs) {
                                    // err
                                } else {
                                    // The raw text is stored in nameText before decoding, so the
                                    // name label shows it even when decoding fails.
                                    String base64 = cs.toString();
                                    if (null == base64) {
                                        // err
                                    } else {
                                        // clipboard text read
                                        viewModel.nameText.setValue(base64);

                                        List<Track> ret;
                                        try {
                                            // Expects Base64 without line wrapping that decodes to
                                            // UTF-8 JSON. Any Throwable from decoding, parsing or
                                            // validation is logged and turned into a null list, so
                                            // it is not thrown out of this handler.
                                            byte[] bytes = Base64.decode(base64, Base64.NO_WRAP);
                                            Charset charset = StandardCharsets.UTF_8;
                                            String json = new String(bytes, charset);
                                            ret = TrackJsonCodec.parseTracks(json);
                                            // A parsed list that fails hasRequiredTracks is
                                            // treated the same as a parse failure.
                                            if (TrackValidator.hasRequiredTracks(ret)) {
                                                // OK
                                            } else {
                                                ret = null;
                                            }
                                        } catch (Throwable th) {
                                            Logger.INSTANCE.log(th);
                                            ret = null;
                                        }
                                        if (ret == null) {
                                            // err
                                        } else {
                                            // parsing succeeded
                                            Iterable<Track> list = ret;
                                            // Five separate passes count tracks by their concrete
                                            // type; a track of none of these five types is not
                                            // counted and does not appear in the summary.
                                            int numAudio = 0;
                                            Iterator it = list.iterator();
                                            while (it.hasNext()) {
                                                numAudio = (it.next() instanceof AudioTrack2) ? numAudio + 1 : numAudio;
                                            }
                                            int numImage = 0;
                                            it = list.iterator();
                                            while (it.hasNext()) {
                                                numImage = (it.next() instanceof ImageTrack) ? numImage + 1 : numImage;
                                            }
                                            int numCaption = 0;
                                            it = list.iterator();
                                            while (it.hasNext()) {
                                                numCaption = (it.next() instanceof CaptionElement) ? numCaption + 1 : numCaption;
                                            }
                                            int numShape = 0;
                                            it = list.iterator();
                                            while (it.hasNext()) {
                                                numShape = (it.next() instanceof RectangleParams) ? numShape + 1 : numShape;
                                            }
                                            int numSpectrum = 0;
                                            it = list.iterator();
                                            while (it.hasNext()) {
                                                numSpectrum = (it.next() instanceof LineParams) ? numSpectrum + 1 : numSpectrum;
                                            }
                                            // Builds one line per non-zero type. For example, 2
                                            // audio tracks and 1 caption give "2 Audio track" and
                                            // "1 Caption track", each followed by a line break.
                                            String pathStr = "";
                                            if (numAudio > 0) {
                                                pathStr += numAudio + " Audio track\n";
                                            }
                                            if (numImage > 0) {
                                                pathStr += numImage + " Image track\n";
                                            }
                                            if (numCaption > 0) {
                                                pathStr += numCaption + " Caption track\n";
                                            }
                                            if (numShape > 0) {
                                                pathStr += numShape + " Shape track\n";
                                            }
                                            if (numSpectrum > 0) {
                                                pathStr += numSpectrum + " Spectrum track\n";
                                            }
                                            // drop the trailing line break
                                            Character lastChar = pathStr.isEmpty() ? null : pathStr.charAt(pathStr.length() - 1);
                                            // Only a trailing line break is cut, since count is
                                            // the length minus one; in the example above the text
                                            // then ends at "1 Caption track". An empty summary
                                            // skips this block.
                                            if (lastChar != null && lastChar == '\n') {
                                                int endIndex = pathStr.length() - 1;
                                                int count = Math.max(0, endIndex);
                                                if (count < 0) {
                                                    throw new IllegalArgumentException("Requested character count " + count + " is less than zero.");
                                                }
                                                int length = pathStr.length();
                                                if (count > length) {
                                                    count = length;
                                                }
                                                String substring = pathStr.substring(0, count);
                                                pathStr = substring;
                                            }
                                            // On success the summary goes to pathText, the parsed
                                            // list replaces items for the next import click, and
                                            // isBusy true with isDone false switches which views
                                            // executeBindings shows.
                                            pathText.setValue(pathStr);
                                            List<Track> items = ret;

                                            viewModel.items = items;
                                            isBusy.setValue(true);
                                            isDone.setValue(false);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reset for every failure: isBusy becomes false and isDone true, items is
                    // emptied so a later import click takes the failure branch, and the summary is
                    // cleared. nameText keeps whatever text was read.
                    isBusy.setValue(false);
                    isDone.setValue(true);
                    viewModel.items = CollectionsKt.emptyList();
                    pathText.setValue("");
                }
                return;
            }
            // Export only sends a signal on the view model's channel within its viewModelScope.
            case 1: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    CoroutineKt.signal(viewModel.channel, ViewModelKt.getViewModelScope(viewModel));
                }
                return;
            }
        }
    }
    @Override
    public final void executeBindings() {
        long bindingFlagsCopy;
        synchronized (this) {
            bindingFlagsCopy = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CodeImportVm _viewModel = this.viewModel;
        String var_path = null;
        MutableStateFlow<Boolean> isDoneFlow = null;
        boolean var_isEnabled;
        String var_name;
        boolean var_hasName;
        Boolean var_isBusy;
        boolean var_isBusyUnboxed;
        Boolean var_isDone;
        // When no bit of 0x7f is set, every value takes a null or false default, and the blocks
        // that would use those values are skipped as well.
        if ((0x7fL & bindingFlagsCopy) == 0L) {
            var_name = null;
            var_isBusy = null;
            var_isDone = null;
            var_isEnabled = false;
            var_isBusyUnboxed = false;
            var_hasName = false;
        } else {
            if ((bindingFlagsCopy & 0x61L) == 0L) {
                var_isEnabled = false;
            } else {
                MutableStateFlow<Boolean> it = null;
                if (null != _viewModel) {
                    it = _viewModel.isEnabled;
                }
                BindingHelper.updateFlowRegistration(this, 0, it);
                var_isEnabled = ViewDataBinding.safeUnbox((it == null ? null : it.getValue()));
            }
            if ((bindingFlagsCopy & 0x62L) == 0L) {
                var_name = null;
                var_hasName = false;
            } else {
                MutableStateFlow<String> it = null;
                if (null != _viewModel) {
                    it = _viewModel.nameText;
                }
                BindingHelper.updateFlowRegistration(this, 1, it);
                var_name = it == null ? null : it.getValue();
                // hasName is false for a null or empty name, which binds the name label's
                // visibility to false.
                var_hasName = var_name != null && var_name.length() > 0;
            }
            // 0x6c covers isBusy, isDone, a new view model and a full invalidate, since the
            // options card depends on both flags.
            long busyFlags = bindingFlagsCopy & 0x6cL;
            if (busyFlags == 0L) {
                var_isBusy = null;
                var_isBusyUnboxed = false;
            } else {
                MutableStateFlow<Boolean> it = null;
                if (null != _viewModel) {
                    it = _viewModel.isBusy;
                }
                BindingHelper.updateFlowRegistration(this, 2, it);

                var_isBusy = it == null ? null : it.getValue();
                var_isBusyUnboxed = ViewDataBinding.safeUnbox(var_isBusy);
                // 0x80 makes the done state decide the card's visibility
                if (busyFlags != 0L) {
                    // Busy true sets 0x100 and busy false sets 0x80. For example, busy false with
                    // done true sets 0x80, done is then read as true, and the card is shown.
                    if (var_isBusyUnboxed) {
                        bindingFlagsCopy |= 0x100L;
                    } else {
                        bindingFlagsCopy |= 0x80L;
                    }
                }
            }
            // isDone is read here for the done text whenever its own bit, 0x20 or 0x40 is set; the
            // flow is kept in isDoneFlow so it can be reused below.
            if ((bindingFlagsCopy & 0x68L) == 0L) {
                isDoneFlow = null;
                var_isDone = null;
            } else {
                if (null != _viewModel) {
                    isDoneFlow = _viewModel.isDone;
                } else {
                    isDoneFlow = null;
                }
                BindingHelper.updateFlowRegistration(this, 3, isDoneFlow);

                var_isDone = isDoneFlow == null ? null : isDoneFlow.getValue();
            }
            if ((bindingFlagsCopy & 0x70L) != 0L) {
                MutableStateFlow<String> it = null;
                if (null != _viewModel) {
                    it = _viewModel.pathText;
                }
                BindingHelper.updateFlowRegistration(this, 4, it);

                if (it != null) {
                    var_path = it.getValue();
                }
            }
        }
        boolean var_isDoneUnboxed;
        // Reached only after a busy-false read. It reads isDone again and passes slot 3 again, so
        // the card gets a current done value even when only isBusy changed.
        if ((bindingFlagsCopy & 0x80L) == 0L) {
            var_isDoneUnboxed = false;
        } else {
            if (null != _viewModel) {
                isDoneFlow = _viewModel.isDone;
            }
            BindingHelper.updateFlowRegistration(this, 3, isDoneFlow);

            if (isDoneFlow != null) {
                var_isDone = isDoneFlow.getValue();
            }
            var_isDoneUnboxed = ViewDataBinding.safeUnbox(var_isDone);
        }
        // if isShowCard
        long cardFlags = bindingFlagsCopy & 0x6cL;
        // A busy value of true shows the card without consulting isDone; when neither flag is true
        // the card value is false.
        boolean var_showCard = cardFlags != 0L ? (var_isBusyUnboxed ? true : var_isDoneUnboxed) : false;
        // Listeners are attached only on a full invalidate, which the constructor triggers, not on
        // every pass.
        if ((bindingFlagsCopy & 0x40L) == 0L) {
        } else {
            this.exportButton.setOnClickListener(this.exportListener);
            this.pasteButton.setOnClickListener(this.pasteListener);
            CheckBoxBindings.setListeners(this.autoSaveCheckBox, checkBoxListener);
            this.importButton.setOnClickListener(this.importListener);
        }
        if (cardFlags == 0L) {
        } else {
            BindingAdaptersKt.bindVisibility(this.optionsCard, var_showCard);
        }
        if ((bindingFlagsCopy & 0x64L) == 0L) {
        } else {
            // busyText, the checkbox and the import button all follow isBusy, which paste sets to
            // true only after it reads a valid track list.
            BindingAdaptersKt.bindVisibility(this.busyText, var_isBusy);
            BindingAdaptersKt.bindVisibility(this.autoSaveCheckBox, var_isBusy);
            BindingAdaptersKt.bindVisibility(this.importButton, var_isBusy);
        }
        if ((bindingFlagsCopy & 0x68L) == 0L) {
        } else {
            BindingAdaptersKt.bindVisibility(this.doneText, var_isDone);
        }
        if ((bindingFlagsCopy & 0x62L) == 0L) {
        } else {
            TextBindingAdapters.setText(this.nameLabel, var_name);
            BindingAdaptersKt.bindVisibility(this.nameLabel, var_hasName);
        }
        if ((bindingFlagsCopy & 0x70L) == 0L) {
        } else {
            TextBindingAdapters.setText(this.pathLabel, var_path);
        }
        if ((bindingFlagsCopy & 0x61L) == 0L) {
        } else {
            // Pushes isEnabled back into the checkbox; together with the listener copying the
            // other way, a toggle comes back through the flow as the same value.
            CheckBoxBindings.setChecked(this.autoSaveCheckBox, var_isEnabled);
        }
    }
    @Override
    public final void setViewModel(CodeImportVm viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }
}
