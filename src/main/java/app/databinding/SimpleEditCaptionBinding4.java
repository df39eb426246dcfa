/*
 * Binds one caption row: a card whose container opens the caption's details, and whose delete
 * button asks to delete its track. The bound item supplies the caption text and the button's
 * content description. The view model supplies the navigation container used on click. Both
 * listeners share onClick and are told apart by the source id given at construction.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickListener;
import app.spectrum.visual.CaptionItem;
import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditCaptionVm;

public final class SimpleEditCaptionBinding4 extends SimpleEditCaptionBinding3 implements ClickListener.ClickCallback {

    /** pending rebind flags: 0x1 vm changed, 0x2 item changed, 0x4 full rebind */
    public long dirtyFlags = -1L;

    /** views binding */
    public final Button deleteButton;

    /** click listener */
    public final ClickListener deleteListener;
    public final ClickListener editListener;

    public SimpleEditCaptionBinding4(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped: 0 is the card root, 1 the container layout, 2 the caption text
        // and 3 the delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private SimpleEditCaptionBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, (LinearLayout) bindings[1], (TextView) bindings[2]
        );
        this.containerLayout.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.deleteButton = ((Button) bindings[3]);
        this.deleteButton.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 select the delete and edit branches in onClick.
        deleteListener = new ClickListener(this, 2);
        editListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setVm(SimpleEditCaptionVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The 0x1 bit is not read in executeBindings, since the view model is used only at click
        // time.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void setItem(CaptionItem Item) {
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CaptionItem item = mItem;
        java.lang.String itemText2 = null;

        // 0x6 means an item change (0x2) or a full rebind (0x4). With a null item, the text stays
        // null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.text2
                    itemText2 = item.getText2();
                }
        }
        // The listeners are attached only on a full rebind. They read the item and view model when
        // clicked, so later changes need no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.containerLayout.setOnClickListener(this.editListener);
            this.deleteButton.setOnClickListener(this.deleteListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // the delete button is announced together with the caption text
            if (itemText2 != null) {
                Context context = this.deleteButton.getContext();
                if (context != null) {
                    this.deleteButton.setContentDescription(context.getString(R.string.delete) + " " + itemText2);
                }
            }
            TextViewBindingAdapter.setText(this.captionText, itemText2);
        }
    }

    @Override
    public final void onClick(android.view.View callbackArg0, int sourceId) {
        // localize variables for thread safety
        CaptionItem item = mItem;
        SimpleEditCaptionVm vm = mVm;
        // With no view model or no item, a click does nothing, and any source id other than 1 or 2
        // is ignored.
        if (vm != null) {
            switch(sourceId) {
                // Edit and delete both check for a bound item before reading item.track.
                case (1): {
                    if (item != null) {
                        // Edit goes through navigateTo and delete through navigate, each with its
                        // action id and the item's track id.
                        vm.container.navigateTo(R.id.action_to_simple_edit_caption_details, item.track.id);
                    }
                    break;
                }
                case (2): {
                    if (item != null) {
                        vm.container.navigate(R.id.action_to_delete_track_confirmation, item.track.id);
                    }
                    break;
                }
            }
        }
    }

}
