/*
 * Binds an EditShapeVm to the shape-editing screen. Nine buttons each get a ClickListener with a
 * fixed id, and onClick turns that id into a view-model change, a navigation event or a shape-kind
 * popup. Dirty bits in mDirtyFlags steer h. Bit 4 attaches the listeners and the overflow icon.
 * Any of bits 1, 2 or 4 refreshes the first button's label and icon from the view model's
 * alignment flow. Bits 2 or 4 set the toolbar's menu item handler. setViewModel sets bit 2, n sets
 * bit 4, and q sets bit 1.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.billing.BindingAdaptersKt;
import app.billing.prefs.AppController;
import app.spectrum.visual.AudioTrackState;
import app.ui.ShapeKind;
import callback.ClickListener;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.shape.EditShapeVm;
import popupmenu.ChoiceType;
import popupmenu.PopupMenuController;
import popupmenu.PopupMenuItem;
import shapeedit.ShapeMenuCallback;

import java.util.ArrayList;

public final class EditShapeBindingImpl extends EditShapeBinding implements ClickListener.ClickCallback {

    /**
     * The values are slots in the 14-entry array the constructor reads. Slot 11 becomes the
     * MaterialButtonToggleGroup handed to the superclass.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * The value -1 sets every bit, so the first h pass runs all three branches, including the one
     * that attaches the click listeners.
     */
    public long mDirtyFlags = -1;

    public final ClickListener styleClickListener;
    public final ClickListener shapeKindClickListener;
    public final ClickListener positionClickListener;
    public final ClickListener colorClickListener;
    public final ClickListener doneClickListener;
    public final ClickListener toggleClickListener;
    public final ClickListener discardClickListener;
    public final ClickListener rotateClickListener;
    public final ClickListener sizeClickListener;
    public final Button doneButton;
    public final Button rotateButton;
    public final Button discardButton;
    public final Button toggleButton;
    public final Button styleButton;
    public final Button colorButton;
    public final Button positionButton;
    public final Button sizeButton;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.showBoundaryToggleGroup, 11);
        VIEW_IDS.put(R.id.show_edit_boundary, 12);
        VIEW_IDS.put(R.id.scrollView, 13);
    }

    public EditShapeBindingImpl(d1.e_2 bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, null, VIEW_IDS));
    }

    private EditShapeBindingImpl(d1.e_2 bindingComponent, View view, Object[] p) {
        super(bindingComponent, view, (Button) p[5], (MaterialButtonToggleGroup) p[11], (Toolbar) p[4]);
        ((LinearLayout) p[0]).setTag(null);
        doneButton = (Button) p[1];
        doneButton.setTag(null);
        rotateButton = (Button) p[10];
        rotateButton.setTag(null);
        discardButton = (Button) p[2];
        discardButton.setTag(null);
        toggleButton = (Button) p[3];
        toggleButton.setTag(null);
        styleButton = (Button) p[6];
        styleButton.setTag(null);
        colorButton = (Button) p[7];
        colorButton.setTag(null);
        positionButton = (Button) p[8];
        positionButton.setTag(null);
        sizeButton = (Button) p[9];
        sizeButton.setTag(null);
        firstButton.setTag(null);
        toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each id selects an onClick case: 1 done, 2 discard, 3 toggle, 4 the shape-kind popup on
        // firstButton, 5 style, 6 color, 7 position, 8 size, 9 rotate. Listeners are only attached
        // to their buttons later, in h.
        styleClickListener = new ClickListener(this, 5);
        shapeKindClickListener = new ClickListener(this, 4);
        positionClickListener = new ClickListener(this, 7);
        colorClickListener = new ClickListener(this, 6);
        doneClickListener = new ClickListener(this, 1);
        toggleClickListener = new ClickListener(this, 3);
        discardClickListener = new ClickListener(this, 2);
        rotateClickListener = new ClickListener(this, 9);
        sizeClickListener = new ClickListener(this, 8);
        n();
    }

    @Override
    public final void onClick(View view, int i) {
        // Every case reads viewModel once and does nothing when it is null, so clicks before
        // setViewModel have no effect.
        switch (i) {
            case 1:
                EditShapeVm editShapeVm = viewModel;
                if (editShapeVm != null) {
                    AudioTrackState audioTrackState = editShapeVm.shapeState;
                    // Commits the state's own pendingIndex first, then signals the editor with
                    // true.
                    audioTrackState.commit(audioTrackState.pendingIndex);
                    editShapeVm.editor.notifyBooleanEvent(true);
                }
                break;
            case 2:
                EditShapeVm editShapeVm2 = viewModel;
                if (editShapeVm2 != null) {
                    // The current track's id travels with the navigation to the discard
                    // confirmation.
                    int trackId = editShapeVm2.shapeState.track.id;
                    editShapeVm2.editor.navigateWithTrack(R.id.action_to_discard_change_confirmation, trackId);
                }
                break;
            case 3:
                EditShapeVm editShapeVm3 = viewModel;
                if (editShapeVm3 != null) {
                    // Flips pending and passes the new value, together with the shape state, to
                    // adManager.update. Two presses restore the original flag.
                    boolean z = !editShapeVm3.pending;
                    editShapeVm3.pending = z;
                    editShapeVm3.editor.adManager.update(editShapeVm3.shapeState, z);
                }
                break;
            case 4:
                EditShapeVm editShapeVm4 = viewModel;
                if (editShapeVm4 != null) {
                    ChoiceType choiceType = ChoiceType.Normal;
                    AppController appController = editShapeVm4.editor;
                    Context context = appController.context;
                    kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(editShapeVm4);
                    // Builds one popup entry per ShapeKind constant, using its ordinal as the item
                    // id along with its own label and icon. collectionSizeOrDefault gives the
                    // entry count when the entries form a Collection, and 10 otherwise.
                    Iterable kinds = ShapeKind.getEntries();
                    ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(kinds, 10));
                    for (ShapeKind shapeKind : (Iterable<ShapeKind>) kinds) {
                        arrayList.add(new PopupMenuItem(appController.context, shapeKind.ordinal(), shapeKind.getLabel(appController.context), "", "", shapeKind.getIconRes(), false));
                    }
                    // The popup is titled with R.string.shape and runs in the view-model scope
                    // with two empty lists. Choices are routed to ShapeMenuCallback.
                    appController.showPopup(new PopupMenuController(choiceType, context, scope, arrayList, R.string.shape, java.util.Collections.emptyList(), java.util.Collections.emptyList(), new ShapeMenuCallback(editShapeVm4)));
                }
                break;
            case 5:
                EditShapeVm editShapeVm5 = viewModel;
                if (editShapeVm5 != null) {
                    // Cases 5 to 9 only dispatch one navigation action each through the editor.
                    AppController.dispatchEventFor(editShapeVm5.editor, R.id.action_to_edit_shape_style);
                }
                break;
            case 6:
                EditShapeVm editShapeVm6 = viewModel;
                if (editShapeVm6 != null) {
                    AppController.dispatchEventFor(editShapeVm6.editor, R.id.action_to_edit_shape_color);
                }
                break;
            case 7:
                EditShapeVm editShapeVm7 = viewModel;
                if (editShapeVm7 != null) {
                    AppController.dispatchEventFor(editShapeVm7.editor, R.id.action_to_edit_shape_position);
                }
                break;
            case 8:
                EditShapeVm editShapeVm8 = viewModel;
                if (editShapeVm8 != null) {
                    AppController.dispatchEventFor(editShapeVm8.editor, R.id.action_to_edit_shape_size);
                }
                break;
            case 9:
                EditShapeVm editShapeVm9 = viewModel;
                if (editShapeVm9 != null) {
                    AppController.dispatchEventFor(editShapeVm9.editor, R.id.action_to_edit_shape_rotate);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void h() {
        long j;
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditShapeVm editShapeVm = viewModel;
        int i2 = 0;
        // Bit 4 alone selects the one-time work below. The overflow icon id is resolved only then,
        // and is 0 otherwise.
        long j1 = j & 4;
        int i = j1 != 0 ? R.drawable.ic_more_vert : 0;
        String str = null;
        long j2 = j & 7;
        Toolbar.OnMenuItemClickListener menuItemClickHandler;
        if (j2 != 0) {
            // The handler is read only when bit 2 or 4 is set, which matches the guard that later
            // applies it. With bit 1 alone it stays null and is never applied.
            menuItemClickHandler = (j & 6) != 0 && editShapeVm != null ? editShapeVm.dragHandler : null;
            kotlinx.coroutines.flow.MutableStateFlow alignmentFlow;
            if (editShapeVm != null) {
                alignmentFlow = editShapeVm.alignment;
            } else {
                alignmentFlow = null;
            }
            // Passes the flow with index 0, the same index q reacts to. This happens on any dirty
            // bit, even when the view model or its flow is null.
            d1.o_2.a(this, 0, alignmentFlow);
            ShapeKind shapeKind;
            if (alignmentFlow != null) {
                shapeKind = (ShapeKind) alignmentFlow.getValue();
            } else {
                shapeKind = null;
            }
            // With no view model or a null flow value, the button text becomes null and the icon
            // id 0. For example, flags 1 with a non-null value refresh only the label and the
            // icon.
            if (shapeKind != null) {
                i2 = shapeKind.getIconRes();
                str = shapeKind.getLabel(getRoot().getContext());
            }
        } else {
            menuItemClickHandler = null;
        }
        if (j1 != 0) {
            doneButton.setOnClickListener(doneClickListener);
            rotateButton.setOnClickListener(rotateClickListener);
            discardButton.setOnClickListener(discardClickListener);
            toggleButton.setOnClickListener(toggleClickListener);
            styleButton.setOnClickListener(styleClickListener);
            colorButton.setOnClickListener(colorClickListener);
            positionButton.setOnClickListener(positionClickListener);
            sizeButton.setOnClickListener(sizeClickListener);
            firstButton.setOnClickListener(shapeKindClickListener);
            BindingAdaptersKt.setOverflowIconRes(toolbar, i);
        }
        if (j2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(firstButton, str);
            BindingAdaptersKt.setButtonIcon(firstButton, i2);
        }
        if ((j & 6) != 0) {
            BindingAdaptersKt.setMenuItemClickListener(toolbar, menuItemClickHandler);
        }
    }

    /**
     * Pending work depends only on this binding's own bits, since it has no included binding to
     * consult.
     */
    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void n() {
        synchronized (this) {
            // Overwrites pending bits with 4, which the masks 4, 7 and 6 in h all contain, so the
            // next pass redoes every branch.
            mDirtyFlags = 4;
        }
        s();
    }

    @Override
    public final boolean q(int i, int i2, Object obj) {
        // Bit 1 is set and true is returned only when both the first and second arguments are 0.
        // Any other pair returns false and marks nothing.
        if (i != 0) {
            return false;
        }
        if (i2 == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(EditShapeVm editShapeVm) {
        // Bit 2 makes the next h pass refresh the label, icon and toolbar menu handler. It does
        // not reattach the click listeners, which need bit 4.
        viewModel = editShapeVm;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        f(13);
        s();
    }
}
