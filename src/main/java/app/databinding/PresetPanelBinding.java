/*
 * Binds one preset entry: executeBindings shows the preset name as the label and as the image's
 * content description, and the Bitmap from the item's StateFlow as the image. An image click
 * applies the preset to the VPresetVm's project: pattern line parameters, background colour and,
 * unless keepCaptions is set, two tagged captions. It then stops the vm's child coroutines,
 * reports the application, clears the selection and fires closeEvent. mDirtyFlags, guarded by
 * synchronized(this), holds 0x1 for a thumbnail emission, 0x2 for a new vm, 0x4 for a new item and
 * 0x8 for a full invalidation.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.preset.PatternPresetItemModel;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;

import adapters.TextBindingAdapters;
import bindingcore.BindingComponent;
import bindingcore.BindingHelper;
import bindingcore.ViewDataBinding;
import app.billing.prefs.AppController;
import app.spectrum.visual.CaptionItem;
import app.spectrum.visual.AudioTrackState;
import app.track.TrackDataRepository;
import app.ui2.PresetItem;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import listeners.ClickListener;
import overlay.LineParams;
import overlay.BackgroundTrack;
import overlay.CaptionElement;
import overlay.Track;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PresetPanelBinding extends PresetItemBindingBase implements ClickListener.ClickCallback {

    public long mDirtyFlags = -1L;
    public final TextView mboundView2;
    public final ClickListener mCallback32;
    /** The vm and item as this binding reads them; the setters also keep the base class fields. */
    private VPresetVm mVm;
    private PatternPresetItemModel mItem;

    public PresetPanelBinding(BindingComponent bindingComponent, View root) {
        // Three slots: 0 the root layout, 1 the image and 2 the label; no includes and no
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PresetPanelBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        this.image.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback32 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setVm(VPresetVm vm) {
        this.mVm = vm;
        this.vm = vm;
        synchronized (this) {
            // No mask in executeBindings tests 0x2: the vm is read only by the click handler, so a
            // new vm changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(View view, int sourceId) {
        VPresetVm vm = this.mVm;
        PatternPresetItemModel item = this.mItem;
        if (vm != null && item != null) {
            PresetItem trackPreset = item.trackPreset;
            Iterable<Track> tracks = (Iterable) trackPreset.tracks;

            // apply the first pattern track of the preset, keeping the current two flags
            ArrayList<Object> patterns = new ArrayList<>();
            for (Object o : tracks) {
                if (o instanceof LineParams) {
                    patterns.add(o);
                }
            }
            LineParams pattern = (LineParams) CollectionsKt.firstOrNull(patterns);
            // A preset with no LineParams leaves the pattern element untouched and reports no
            // change.
            if (pattern != null) {
                LineParams current = vm.getPatternElement().getLineParams();
                // Enabled and visible are read before copyFrom and written back after it, so the
                // element keeps its current values whatever copyFrom copies.
                boolean enabled = current.isEnabled();
                boolean visible = current.isVisible();
                current.copyFrom(pattern, false);
                current.setEnabled(enabled);
                current.setVisible(visible);
                AudioTrackState element = vm.getPatternElement();
                // The params were edited in place, so the element's change listener must be told
                // explicitly.
                element.changeListener.notifyChanged(element, "applyPatternPreset");
            }

            ArrayList<Object> backgrounds = new ArrayList<>();
            for (Object o : tracks) {
                if (o instanceof BackgroundTrack) {
                    backgrounds.add(o);
                }
            }
            BackgroundTrack background = (BackgroundTrack) CollectionsKt.firstOrNull(backgrounds);
            AppController controller = vm.controller;
            // A preset without a BackgroundTrack keeps the current background colour.
            if (background != null) {
                controller.layerList.setBackgroundColor(background.getBackgroundColor());
            }

            if (!vm.keepCaptions) {
                // Tags are handled in the order caption 2, then caption 1. For each tag, the first
                // project caption with that tag is paired with the first preset caption carrying
                // the same tag. Example: the preset holds only "Preset caption 1" and the project
                // neither; caption 2 is skipped and caption 1 is added as a new caption track.
                for (String tag : (List<String>) CollectionsKt.listOf(new String[]{"Preset caption 2", "Preset caption 1"})) {
                    TrackDataRepository layerList = controller.layerList;
                    Iterator iterator = ((Iterable) layerList.elements.getValue()).iterator();
                    CaptionItem captionElement = null;
                    while (iterator.hasNext()) {
                        AudioTrackState element = (AudioTrackState) iterator.next();
                        if (!(element instanceof CaptionItem)) {
                            continue;
                        }
                        CaptionItem candidate = (CaptionItem) element;
                        if (Intrinsics.areEqual(candidate.getTag(), tag)) {
                            captionElement = candidate;
                            break;
                        }
                    }

                    ArrayList<Object> captions = new ArrayList<>();
                    for (Object o : tracks) {
                        if (o instanceof CaptionElement) {
                            captions.add(o);
                        }
                    }
                    CaptionElement caption = null;
                    for (Object o : captions) {
                        if (Intrinsics.areEqual(((CaptionElement) o).getTag(), tag)) {
                            caption = (CaptionElement) o;
                            break;
                        }
                    }

                    if (captionElement != null && caption != null) {
                        // replace the caption style but keep the element's own text
                        String text = captionElement.getText();
                        captionElement.getCaptionTrack().copyFrom(caption, false);
                        CaptionElement current = captionElement.getCaptionTrack();
                        current.setText(text);
                        captionElement.changeListener.notifyChanged(captionElement, "applyPresetCaption");
                        continue;
                    }
                    // A project caption with no matching preset caption, or a tag found on neither
                    // side, is left as it is.
                    if (captionElement == null && caption != null) {
                        // Unlike the branch above, no text is saved and restored, so the new track
                        // takes whatever copyFrom gives it.
                        CaptionItem added = controller.layerList.addCaptionTrack();
                        added.getCaptionTrack().copyFrom(caption, false);
                        added.changeListener.notifyChanged(added, "applyPresetCaption");
                    }
                }
            }
            // cancelChildren cancels the jobs in the vm's scope without cancelling the scope
            // itself, so the vm can still launch work afterwards.
            kotlinx.coroutines.JobKt.cancelChildren(androidx.lifecycle.ViewModelKt.getViewModelScope(vm).getCoroutineContext(), null);
            vm.onPresetApplied();
            // Clearing the selection and firing closeEvent come last, after every project change
            // has been made and reported.
            vm.selection.clear();
            vm.closeEvent.fire();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PatternPresetItemModel item = this.mItem;
        String itemTrackPresetLabel = null;
        // 0xd = 0x8|0x4|0x1 selects the thumbnail and 0xc = 0x8|0x4 the label. Example: a
        // thumbnail emission sets only 0x1, so the image is updated while the label and content
        // description, gated by 0xc, stay untouched.
        long thumbnailFlags = 0xdL & dirtyFlags;
        Bitmap valueThumbnail;
        if (thumbnailFlags != 0L) {
            if ((dirtyFlags & 0xcL) != 0L) {
                PresetItem trackPreset = item != null ? item.trackPreset : null;
                itemTrackPresetLabel = trackPreset != null ? trackPreset.name : null;
            }
            StateFlow thumbnailFlow = item != null ? item.getStateFlow() : null;
            // Registers the current item's thumbnail flow in slot 0; onFieldChange maps its
            // emissions back to bit 0x1.
            BindingHelper.updateStateFlowRegistration(this, 0, thumbnailFlow);
            valueThumbnail = thumbnailFlow != null ? (Bitmap) thumbnailFlow.getValue() : null;
        } else {
            valueThumbnail = null;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.image.setContentDescription(itemTrackPresetLabel);
            }
            TextBindingAdapters.setText(this.mboundView2, itemTrackPresetLabel);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Attached only on the first pass and after invalidateAll, the one place that sets bit
            // 0x8.
            this.image.setOnClickListener(mCallback32);
        }
        if (thumbnailFlags != 0L) {
            ImageView imageView = this.image;
            // A null thumbnail clears the image, so no earlier item's preview stays visible.
            if (valueThumbnail != null) {
                imageView.setImageBitmap(valueThumbnail);
            } else {
                imageView.setImageBitmap(null);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 alone suffices: it is in every mask tested, so the next pass updates
            // label, listener and thumbnail.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        StateFlow thumbnailFlow = (StateFlow) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setItem(PatternPresetItemModel item) {
        this.mItem = item;
        this.item = item;
        synchronized (this) {
            // 0x4 lies in both 0xd and 0xc, so a new item re-reads its thumbnail flow and its
            // label.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
