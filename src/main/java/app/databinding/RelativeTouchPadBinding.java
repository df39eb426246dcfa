/*
 * Binds a touch pad control layout to a TouchPadControls model: four direction buttons, action
 * chips, a display-mode button, a label and the RelativeTouchPadView itself. Fifteen click
 * callbacks, one per clickable view, all route into onClick, where the callback id picks the model
 * call. Model setters and the four flow handlers OR bits into dirtyFlags. h() takes and clears
 * them, reads only the model values those bits cover, and adds derived bits for the icon and chip
 * choices before updating the matching views. n() sets bit 32, which every mask in h() includes,
 * so a full pass binds everything and attaches the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import com.google.android.material.chip.Chip;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.view.RelativeTouchPadView;
import obvelin.TouchPadAction;
import obvelin.TouchPadControls;

public final class RelativeTouchPadBinding extends TouchPadBinding implements ClickListener.ClickCallback {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // chipGroup only needs slot 21 so the 22-slot array captures it; no field keeps it.
        viewsWithIds.put(R.id.chipGroup, 21);
    }

    public final Button button1;
    public final Chip chip1;
    public final Chip chip2;
    public final Chip chip3;
    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout1;
    public final Button button2;
    public final LinearLayout linearLayout2;
    public final Button button3;
    public final Button button4;
    public final TextView textView;
    public final Button button5;
    public final Button button6;
    public final Button button7;
    public final Chip chip4;
    public final Chip chip5;
    public final Chip chip6;
    public final Chip chip7;
    public final Chip chip8;
    public final ClickListener clickListener1;
    public final ClickListener clickListener2;
    public final ClickListener clickListener3;
    public final ClickListener clickListener4;
    public final ClickListener clickListener5;
    public final ClickListener clickListener6;
    public final ClickListener clickListener7;
    public final ClickListener clickListener8;
    public final ClickListener clickListener9;
    public final ClickListener clickListener10;
    public final ClickListener clickListener11;
    public final ClickListener clickListener12;
    public final ClickListener clickListener13;
    public final ClickListener clickListener14;
    public final ClickListener clickListener15;

    public RelativeTouchPadBinding(@Nullable d1.e_2 bindingComponent, @NonNull View view) {
        // No included layouts here, so only the id table is passed.
        this(bindingComponent, view, d1.k_2.p(bindingComponent, view, 22, null, viewsWithIds));
    }

    private RelativeTouchPadBinding(d1.e_2 bindingComponent, View view, Object[] bindings) {
        // Slot 14 is the touch pad held by the base class; slots 1 to 20 fill the fields below and
        // slot 0 is only tagged.
        super(bindingComponent, view
                , (RelativeTouchPadView) bindings[14]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.button1 = (Button) bindings[1];
        this.button1.setTag(null);
        this.chip1 = (Chip) bindings[10];
        this.chip1.setTag(null);
        this.chip2 = (Chip) bindings[11];
        this.chip2.setTag(null);
        this.chip3 = (Chip) bindings[12];
        this.chip3.setTag(null);
        this.frameLayout = (FrameLayout) bindings[13];
        this.frameLayout.setTag(null);
        this.linearLayout1 = (LinearLayout) bindings[15];
        this.linearLayout1.setTag(null);
        this.button2 = (Button) bindings[16];
        this.button2.setTag(null);
        this.linearLayout2 = (LinearLayout) bindings[17];
        this.linearLayout2.setTag(null);
        this.button3 = (Button) bindings[18];
        this.button3.setTag(null);
        this.button4 = (Button) bindings[19];
        this.button4.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.button5 = (Button) bindings[20];
        this.button5.setTag(null);
        this.button6 = (Button) bindings[3];
        this.button6.setTag(null);
        this.button7 = (Button) bindings[4];
        this.button7.setTag(null);
        this.chip4 = (Chip) bindings[5];
        this.chip4.setTag(null);
        this.chip5 = (Chip) bindings[6];
        this.chip5.setTag(null);
        this.chip6 = (Chip) bindings[7];
        this.chip6.setTag(null);
        this.chip7 = (Chip) bindings[8];
        this.chip7.setTag(null);
        this.chip8 = (Chip) bindings[9];
        this.chip8.setTag(null);
        touchPad.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each id is a case in onClick; h() wires the views under bit 32, e.g. clickListener4 (id
        // 1) to button1 and clickListener15 (id 4) to chip4.
        this.clickListener1 = new ClickListener(this, 11);
        this.clickListener2 = new ClickListener(this, 7);
        this.clickListener3 = new ClickListener(this, 6);
        this.clickListener4 = new ClickListener(this, 1);
        this.clickListener5 = new ClickListener(this, 15);
        this.clickListener6 = new ClickListener(this, 12);
        this.clickListener7 = new ClickListener(this, 8);
        this.clickListener8 = new ClickListener(this, 2);
        this.clickListener9 = new ClickListener(this, 13);
        this.clickListener10 = new ClickListener(this, 9);
        this.clickListener11 = new ClickListener(this, 3);
        this.clickListener12 = new ClickListener(this, 14);
        this.clickListener13 = new ClickListener(this, 10);
        this.clickListener14 = new ClickListener(this, 5);
        this.clickListener15 = new ClickListener(this, 4);
        n();
    }

    @Override
    public final void setItem(@Nullable TouchPadControls arg0) {
        RelativeTouchPadBinding.super.item = arg0;
        synchronized(this) {
            // Bit 16 appears in every mask of h() except the 32-only listener block, so a new
            // model refreshes every model-driven view.
            dirtyFlags |= 16;
        }
        f(13);
        s();
    }

    /** setItem under the name the spectrum shadow binding calls. */
    public final void setVm(@Nullable TouchPadControls controls) {
        setItem(controls);
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, @Nullable Object arg1) {
        // Local ids follow the flows passed in h(): 0 selectedItem, 1 displayPadState, 2 label, 3
        // displayLabel, and they set bits 1, 2, 4 and 8.
        switch(localFieldId) {
            case 0:
                return onChangeViewModelColor(fieldId);
            case 1:
                return onChangeViewModelAlpha(fieldId);
            case 2:
                return onChangeViewModelVisible(fieldId);
            case 3:
                return onChangeItemDisplayLabel(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeViewModelAlpha(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelVisible(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(@Nullable View arg0, int arg1) {
        // Case ids by view, per h(): 1 button1, 2 button6, 3 button7, 4 chip4, 5 chip5, 6 chip6, 7
        // chip7, 8 chip8, 9 chip1, 10 chip2, 11 chip3, 12 button2, 13 button3, 14 button4, 15
        // button5. Each case does nothing when no model is set.
        switch(arg1) {
            case 1: {
                TouchPadControls item = RelativeTouchPadBinding.super.item;
                if (item != null) {
                    // Requires both a model and a host, then sends false.
                    if (item.getHost() != null) {
                        item.getHost().notifyBooleanEvent(false);
                    }
                }
                return;
            }
            case 2: {
                TouchPadControls item = RelativeTouchPadBinding.super.item;
                if (item != null) {
                    item.toggleDisplayMode();
                }
                return;
            }
            case 3: {
                TouchPadControls item = RelativeTouchPadBinding.super.item;
                if (item != null) {
                    item.getHost().showPopup(item.getMenu());
                }
                return;
            }
            case 4: {
                TouchPadControls item = RelativeTouchPadBinding.super.item;
                if (item != null) {
                    item.runAction(TouchPadAction.Action.VerticalCenter);
                }
                return;
            }
            case 5: {
                TouchPadControls item = RelativeTouchPadBinding.super.item;
                if (item != null) {
                    item.runAction(TouchPadAction.Action.HorizontalCenter);
                }
                return;
            }
            case 6: {
                TouchPadControls item = RelativeTouchPadBinding.super.item;
                if (item != null) {
                    item.runAction(TouchPadAction.Action.KeepAspectRatio);
                }
                return;
            }
            case 7: {
                TouchPadControls item = RelativeTouchPadBinding.super.item;
                if (item != null) {
                    item.runAction(TouchPadAction.Action.KeepCircleRatio);
                }
                return;
            }
            case 8: {
                TouchPadControls item = RelativeTouchPadBinding.super.item;
                if (item != null) {
                    item.runAction(TouchPadAction.Action.Reset);
                }
                return;
            }
            case 9: {
                TouchPadControls item = RelativeTouchPadBinding.super.item;
                if (item != null) {
                    item.runAction(TouchPadAction.Action.Maximize);
                }
                return;
            }
            case 10: {
                TouchPadControls item = RelativeTouchPadBinding.super.item;
                if (item != null) {
                    item.runAction(TouchPadAction.Action.FitWidth);
                }
                return;
            }
            case 11: {
                TouchPadControls item = RelativeTouchPadBinding.super.item;
                if (item != null) {
                    item.runAction(TouchPadAction.Action.FitHeight);
                }
                return;
            }
            case 12: {
                TouchPadControls item = RelativeTouchPadBinding.super.item;
                if (item != null) {
                    // Buttons 2 to 5 send a fixed step of 0.001 as (x, y): left (-0.001, 0), up
                    // (0, -0.001), down (0, 0.001), right (0.001, 0), which matches the left, add,
                    // remove and right icons set in h().
                    item.getOnValuesChanged().invoke(Float.valueOf(-0.001f), Float.valueOf(0.0f));
                }
                return;
            }
            case 13: {
                TouchPadControls item = RelativeTouchPadBinding.super.item;
                if (item != null) {
                    item.getOnValuesChanged().invoke(Float.valueOf(0.0f), Float.valueOf(-0.001f));
                }
                return;
            }
            case 14: {
                TouchPadControls item = RelativeTouchPadBinding.super.item;
                if (item != null) {
                    item.getOnValuesChanged().invoke(Float.valueOf(0.0f), Float.valueOf(0.001f));
                }
                return;
            }
            case 15: {
                TouchPadControls item = RelativeTouchPadBinding.super.item;
                if (item != null) {
                    item.getOnValuesChanged().invoke(Float.valueOf(0.001f), Float.valueOf(0.0f));
                }
                return;
            }
            default:
                break;
        }
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change marked during this pass stays
            // pending for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TouchPadControls item = RelativeTouchPadBinding.super.item;
        boolean hasReset = false;
        int leftIcon = 0;
        boolean hasFitHeight = false;
        boolean hasMaximize = false;
        boolean arrowsVisible = false;
        boolean keepAspectRatio = false;
        int upIcon = 0;
        @Nullable Boolean selectedItem = null;
        boolean displayPadOn = false;
        boolean displayPadOff = false;
        @Nullable String leftLabel = null;
        boolean keepCircleRatio = false;
        @Nullable String displayLabel = null;
        boolean hasFitWidth = false;
        @Nullable String downLabel = null;
        boolean hasHorizontalCenter = false;
        int rightIcon = 0;
        boolean locked = false;
        @Nullable String rightLabel = null;
        int downIcon = 0;
        boolean hasVerticalCenter = false;
        @Nullable String upLabel = null;
        @Nullable String label = null;
        @Nullable Boolean displayPadState = null;
        boolean selectedChecked = false;
        // 63 covers bits 1 to 32, and each inner block reads only what its own mask names; 48 =
        // 16|32 means a new model or a full invalidation.
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 48) != 0) {
                boolean small = false;
                if (item != null) {
                    upLabel = item.getUpLabel();
                    hasVerticalCenter = item.getHasVerticalCenter();
                    rightLabel = item.getRightLabel();
                    rightIcon = item.getArrowRightIcon();
                    hasHorizontalCenter = item.getHasHorizontalCenter();
                    downLabel = item.getDownLabel();
                    hasFitWidth = item.getHasFitWidth();
                    leftLabel = item.getLeftLabel();
                    locked = item.isLocked();
                    hasReset = item.getHasReset();
                    upIcon = item.getAddIcon();
                    downIcon = item.getRemoveIcon();
                    leftIcon = item.getArrowLeftIcon();
                    hasFitHeight = item.getHasFitHeight();
                    hasMaximize = item.getHasMaximize();
                    small = item.isSmall();
                }
                // With no model, small stays false, so the arrow row gets true.
                arrowsVisible = !small;
            }
            // 49 = 1|16|32, which also covers a change in the selectedItem flow.
            if ((dirtyFlags & 49) != 0) {
                @Nullable kotlinx.coroutines.flow.MutableStateFlow selectedItemFlow = null;
                if (item != null) {
                    keepCircleRatio = item.getKeepCircleRatio();
                    selectedItemFlow = item.getSelectedItem();
                    keepAspectRatio = item.getKeepAspectRatio();
                }
                // Passed with local id 0, which q() routes to the handler that sets bit 1.
                d1.o_2.a(this, 0, selectedItemFlow);
                if ((dirtyFlags & 49) != 0) {
                    // These derived bits carry the choice past this block: 2048 or 1024 for
                    // keepCircleRatio, then 128 or 64 for keepAspectRatio.
                    dirtyFlags |= keepCircleRatio ? 2048 : 1024;
                }
                if ((dirtyFlags & 49) != 0) {
                    dirtyFlags |= keepAspectRatio ? 128 : 64;
                }
                if (selectedItemFlow != null) {
                    selectedItem = (Boolean) selectedItemFlow.getValue();
                }
                selectedChecked = d1.k_2.u(selectedItem);
            }
            // 50 = 2|16|32; bit 512 records the pad as on and bit 256 as off.
            if ((dirtyFlags & 50) != 0) {
                @Nullable kotlinx.coroutines.flow.MutableStateFlow displayPadStateFlow = null;
                if (item != null) {
                    displayPadStateFlow = item.getDisplayPadState();
                }
                d1.o_2.a(this, 1, displayPadStateFlow);
                if (displayPadStateFlow != null) {
                    displayPadState = (Boolean) displayPadStateFlow.getValue();
                }
                displayPadOn = d1.k_2.u(displayPadState);
                if ((dirtyFlags & 50) != 0) {
                    dirtyFlags |= displayPadOn ? 512 : 256;
                }
                displayPadOff = !displayPadOn;
            }
            // 52 = 4|16|32 for the label text; the next block's 56 = 8|16|32 covers the display
            // label.
            if ((dirtyFlags & 52) != 0) {
                @Nullable kotlinx.coroutines.flow.MutableStateFlow labelFlow = null;
                if (item != null) {
                    labelFlow = item.getLabel();
                }
                d1.o_2.a(this, 2, labelFlow);
                if (labelFlow != null) {
                    label = (String) labelFlow.getValue();
                }
            }
            if ((dirtyFlags & 56) != 0) {
                @Nullable kotlinx.coroutines.flow.MutableStateFlow displayLabelFlow = null;
                if (item != null) {
                    displayLabelFlow = item.getDisplayLabel();
                }
                d1.o_2.a(this, 3, displayLabelFlow);
                if (displayLabelFlow != null) {
                    displayLabel = (String) displayLabelFlow.getValue();
                }
            }
        }
        // Each icon id is nonzero only if its derived bit was set, so both stay 0 on passes that
        // skip mask 50.
        int padOnIcon = (dirtyFlags & 512) != 0 ? R.drawable.ic_pan_tool_alt_dont_use_tint_attr : 0;
        int padOffIcon = (dirtyFlags & 256) != 0 ? R.drawable.ic_mi_gamepad : 0;
        // 2176 = 2048|128. Example: keepAspectRatio true, keepCircleRatio false and selectedItem
        // non-null set bits 128 and 1024, so this starts true. Then aspectChipVisible becomes true
        // and circleChipVisible false, so chip6 shows and chip7 hides. A null selectedItem gives
        // both chips false.
        boolean circleChipVisible = (dirtyFlags & 2176) != 0 && selectedItem != null;
        boolean aspectChipVisible = false;
        if ((dirtyFlags & 49) != 0) {
            aspectChipVisible = keepAspectRatio ? circleChipVisible : false;
            if (!keepCircleRatio) {
                circleChipVisible = false;
            }
        } else {
            // chip6 and chip7 are bound only under mask 49, so this value goes unused here.
            circleChipVisible = false;
        }
        // Example: displayPadState true sets bit 512, so padIcon is the pan tool drawable;
        // otherwise bit 256 selects the gamepad drawable.
        int padIcon = (dirtyFlags & 50) != 0 ? (!displayPadOn ? padOffIcon : padOnIcon) : 0;
        // Listeners are attached only on a full invalidation; the id inside each listener picks
        // its onClick case.
        if ((dirtyFlags & 32) != 0) {
            button1.setOnClickListener(clickListener4);
            chip1.setOnClickListener(clickListener10);
            chip2.setOnClickListener(clickListener13);
            chip3.setOnClickListener(clickListener1);
            button2.setOnClickListener(clickListener6);
            BindingAdaptersKt.setPressListener(button2, null);
            button3.setOnClickListener(clickListener9);
            BindingAdaptersKt.setPressListener(button3, null);
            button4.setOnClickListener(clickListener12);
            BindingAdaptersKt.setPressListener(button4, null);
            button5.setOnClickListener(clickListener5);
            BindingAdaptersKt.setPressListener(button5, null);
            button6.setOnClickListener(clickListener8);
            button7.setOnClickListener(clickListener11);
            chip4.setOnClickListener(clickListener15);
            chip5.setOnClickListener(clickListener14);
            chip6.setOnClickListener(clickListener3);
            chip7.setOnClickListener(clickListener2);
            chip8.setOnClickListener(clickListener7);
        }
        if ((dirtyFlags & 48) != 0) {
            BindingAdaptersKt.bindVisibility(button1, locked);
            BindingAdaptersKt.bindVisibility(chip1, hasMaximize);
            BindingAdaptersKt.bindVisibility(chip2, hasFitWidth);
            BindingAdaptersKt.bindVisibility(chip3, hasFitHeight);
            BindingAdaptersKt.setButtonIcon(button2, leftIcon);
            BindingAdaptersKt.bindVisibility(linearLayout2, arrowsVisible);
            BindingAdaptersKt.setButtonIcon(button3, upIcon);
            BindingAdaptersKt.setButtonIcon(button4, downIcon);
            BindingAdaptersKt.setButtonIcon(button5, rightIcon);
            BindingAdaptersKt.bindVisibility(chip4, hasVerticalCenter);
            BindingAdaptersKt.bindVisibility(chip5, hasHorizontalCenter);
            BindingAdaptersKt.bindVisibility(chip8, hasReset);
            RelativeTouchPadView v_touchPad = touchPad;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v_touchPad, "<this>");
            // A null item skips this call, so the touch pad keeps whatever model it had before.
            if (item != null) {
                v_touchPad.setViewModel(item);
            }
            // The arrow buttons' content descriptions come from the model's direction labels and
            // are set only when this check passes.
            if (d1.k_2.SDK_INT >= 4) {
                button2.setContentDescription(leftLabel);
                button3.setContentDescription(upLabel);
                button4.setContentDescription(downLabel);
                button5.setContentDescription(rightLabel);
            }
        }
        if ((dirtyFlags & 50) != 0) {
            // The frame and the touch pad get displayPadOff, while linearLayout1 gets the raw
            // displayPadState, which may be null.
            BindingAdaptersKt.bindVisibility(frameLayout, displayPadOff);
            BindingAdaptersKt.bindVisibility(linearLayout1, displayPadState);
            // button6 runs toggleDisplayMode, so its icon follows the pad state.
            BindingAdaptersKt.setButtonIcon(button6, padIcon);
            BindingAdaptersKt.bindVisibility(touchPad, displayPadOff);
        }
        if ((dirtyFlags & 52) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, label);
        }
        if ((dirtyFlags & 56) != 0) {
            if (d1.k_2.SDK_INT >= 4) {
                button6.setContentDescription(displayLabel);
            }
        }
        if ((dirtyFlags & 49) != 0) {
            // chip6 and chip7 share one checked value taken from selectedItem.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(chip6, selectedChecked);
            BindingAdaptersKt.bindVisibility(chip6, aspectChipVisible);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(chip7, selectedChecked);
            BindingAdaptersKt.bindVisibility(chip7, circleChipVisible);
        }
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            // This layout has no includes, so only this binding's own bits count.
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
            // Assigns only bit 32, replacing the initial all-ones value.
            dirtyFlags = 32;
        }
        s();
    }

    public final boolean onChangeViewModelColor(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemDisplayLabel(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    // Bits of the bindings still waiting to be rebound
    public long dirtyFlags = 0xffffffffffffffffL;
}
