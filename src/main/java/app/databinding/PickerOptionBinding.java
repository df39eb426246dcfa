/*
 * Binds one row of a popup choice menu. The PopupMenuController supplies the choice type and item
 * list; the PopupMenuItem supplies the text, secondary text, error text, icon and a checkedState
 * flow. A click updates checkedState values according to the controller's type, then runs an
 * ItemClickLambda after a delay. h() uses the dirty bits to decide which of the radio image,
 * checkbox image and check mark is visible, and sets the checkbox icon, the radio alpha and the
 * texts. q() handles only local id 0, the id passed with the checkedState flow.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.billing.BindingAdaptersKt;
import app.callback.ClickListener;
import ads.AdsUtils;
import com.ixvinix.visualizationvideomaker.R;
import kotlin.NoWhenBranchMatchedException;
import popupmenu.ChoiceType;
import popupmenu.ItemClickLambda;
import popupmenu.PopupMenuController;
import popupmenu.PopupMenuItem;

public final class PickerOptionBinding extends AbstractPropertyBinding implements ClickListener.ClickCallback {

    public final LinearLayout mboundView0;
    public final ImageView mboundView1;
    public final ImageView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final ImageView mboundView7;
    public final ClickListener mCallback8;

    public PickerOptionBinding(d1.e_2 bindingComponent, View root) {
        // Eight slots: 0 is the row layout, 1 the radio image, 2 the checkbox image, 3 to 6 the
        // text views and 7 the check-mark image.
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 8, null, null));
    }
    private PickerOptionBinding(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(1, root, bindingComponent
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback8 = new ClickListener(this, 1);
        n();
    }

    @Override
    public final void setFirstViewModel(PopupMenuController firstViewModel) {
        this.mFirstViewModel = firstViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        f(13);
        s();
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        // Without a controller the click does nothing. With a controller but no item,
        // checkNotNullParameter throws.
        PopupMenuController firstViewModel = mFirstViewModel;
        PopupMenuItem secondViewModel = mSecondViewModel;
        if (firstViewModel != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(secondViewModel, "item");
            int typeOrdinal = firstViewModel.type.ordinal();
            kotlinx.coroutines.flow.MutableStateFlow checkedState = secondViewModel.checkedState;
            long delay = 150L;
            int itemId = secondViewModel.id;
            // Ordinal 0 toggles the item only if getCheckableIds() contains its id, and otherwise
            // runs the callback with no delay. Ordinal 1 sets each item's checkedState to whether
            // its id equals the clicked id. Ordinal 2 always toggles. Any other ordinal throws
            // NoWhenBranchMatchedException.
            switch (typeOrdinal) {
                case 0:
                    if (firstViewModel.getCheckableIds().contains(itemId)) {
                        checkedState.setValue(!(Boolean) checkedState.getValue());
                    } else {
                        delay = 0L;
                    }
                    break;
                case 1:
                    for (PopupMenuItem item : firstViewModel.items) {
                        item.checkedState.setValue(item.id == itemId);
                    }
                    break;
                case 2:
                    checkedState.setValue(!(Boolean) checkedState.getValue());
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The item callback runs after 150 ms, or 0 ms in the non-checkable case, through
            // AdsUtils.runOnMainDelayed.
            AdsUtils.runOnMainDelayed(delay, new ItemClickLambda(firstViewModel, secondViewModel)::invoke);
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PopupMenuItem secondViewModel = mSecondViewModel;
        PopupMenuController firstViewModel = mFirstViewModel;
        boolean checkboxVisible = true;
        int checkIcon = 0;
        // 0xb covers the checkedState flow (0x1), the item (0x2) and the initial bit (0x8). A
        // controller change (0x4) alone does not recompute item values.
        long itemFlags = dirtyFlags & 0xbL;
        String secondViewModelErrorText;
        String secondViewModelText2;
        String secondViewModelText;
        Drawable secondViewModelIcon;
        boolean errorTextVisible;
        boolean text2Visible;
        kotlinx.coroutines.flow.MutableStateFlow secondViewModelCheckedState;
        Boolean secondViewModelCheckedStateGet;
        boolean checked;
        float radioAlpha;
        if (itemFlags != 0L) {
            if ((dirtyFlags & 0xaL) != 0L) {
                if (secondViewModel != null) {
                    secondViewModelErrorText = secondViewModel.errorText;
                    secondViewModelText2 = secondViewModel.text2;
                    secondViewModelText = secondViewModel.text;
                    secondViewModelIcon = secondViewModel.icon;
                } else {
                    secondViewModelText = null;
                    secondViewModelErrorText = null;
                    secondViewModelText2 = null;
                    secondViewModelIcon = null;
                }
                // A null or empty string counts as length 0, which hides its view.
                int errorTextLength = secondViewModelErrorText != null ? secondViewModelErrorText.length() : 0;
                int text2Length = secondViewModelText2 != null ? secondViewModelText2.length() : 0;
                errorTextVisible = errorTextLength > 0;
                text2Visible = text2Length > 0;
            } else {
                secondViewModelText = null;
                secondViewModelErrorText = null;
                secondViewModelText2 = null;
                secondViewModelIcon = null;
                errorTextVisible = false;
                text2Visible = false;
            }
            // read SecondViewModel.checkedState
            if (secondViewModel != null) {
                secondViewModelCheckedState = secondViewModel.checkedState;
            } else {
                secondViewModelCheckedState = null;
            }
            // Local id 0 is the id q() handles, and its bit 0x1 is part of the 0xb mask.
            d1.o_2.a(this, 0, secondViewModelCheckedState);
            if (secondViewModelCheckedState != null) {
                secondViewModelCheckedStateGet = (Boolean) secondViewModelCheckedState.getValue();
            } else {
                secondViewModelCheckedStateGet = null;
            }
            checked = d1.k_2.u(secondViewModelCheckedStateGet);
            // Checked adds 0xa0, which includes 0x20 for the checked icon. Unchecked adds 0x50,
            // which includes 0x10 for the blank icon. Only these bits let the icon choice below
            // find a non-zero resource.
            if (itemFlags != 0L) {
                if (checked) {
                    dirtyFlags |= 0xa0L;
                } else {
                    dirtyFlags |= 0x50L;
                }
            }
            // The radio image is fully opaque when checked and fully transparent otherwise.
            radioAlpha = checked ? 1.0F : 0.0F;
        } else {
            secondViewModelCheckedState = null;
            secondViewModelCheckedStateGet = null;
            secondViewModelText = null;
            secondViewModelErrorText = null;
            secondViewModelText2 = null;
            secondViewModelIcon = null;
            errorTextVisible = false;
            text2Visible = false;
            checked = false;
            radioAlpha = 0.0F;
        }
        // 0xf adds the controller bit 0x4 to the item bits, so the type is read when either side
        // changes.
        long typeFlags = dirtyFlags & 0xfL;
        boolean typeNormal;
        boolean radioVisible;
        if (typeFlags != 0L) {
            // read FirstViewModel.type
            ChoiceType firstViewModelType;
            if (firstViewModel != null) {
                firstViewModelType = firstViewModel.type;
            } else {
                firstViewModelType = null;
            }
            typeNormal = firstViewModelType == ChoiceType.Normal;
            if (typeFlags != 0L) {
                // 0x200 marks type Normal and makes the step below reread the checked state for
                // the check mark; 0x100 marks any other or null type.
                if (typeNormal) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // A null controller hides both the radio and checkbox images.
            if ((dirtyFlags & 0xcL) != 0L) {
                radioVisible = firstViewModelType == ChoiceType.Radio;
                if (firstViewModelType != ChoiceType.Checkbox) {
                    checkboxVisible = false;
                }
            } else {
                radioVisible = false;
                checkboxVisible = false;
            }
        } else {
            typeNormal = false;
            radioVisible = false;
            checkboxVisible = false;
        }
        // This step matters when the controller changes alone (0x4). The item block was then
        // skipped and checked is false, so this reread supplies the value the Normal check mark
        // uses.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (secondViewModel != null) {
                secondViewModelCheckedState = secondViewModel.checkedState;
            }
            d1.o_2.a(this, 0, secondViewModelCheckedState);
            checked = d1.k_2.u(secondViewModelCheckedState != null ? (Boolean) secondViewModelCheckedState.getValue() : secondViewModelCheckedStateGet);
            if ((dirtyFlags & 0xbL) != 0L) {
                dirtyFlags |= checked ? 0xa0L : 0x50L;
            }
        }
        long checkMarkFlags = dirtyFlags & 0xfL;
        // Example: type Normal with checkedState true shows the check mark; type Radio hides it
        // whatever the state.
        boolean checkMarkVisible = checkMarkFlags != 0L && typeNormal ? checked : false;
        int uncheckedIcon = (0x10L & dirtyFlags) != 0L ? R.drawable.ic_check_box_outline_blank : 0;
        int checkedIcon = (0x20L & dirtyFlags) != 0L ? R.drawable.ic_check_box : 0;
        long checkIconFlags = dirtyFlags & 0xbL;
        // Example: checked true has set 0x20, so checkIcon is ic_check_box. Unchecked has set
        // 0x10, giving ic_check_box_outline_blank.
        if (checkIconFlags != 0L) {
            checkIcon = checked ? checkedIcon : uncheckedIcon;
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            this.mboundView0.setOnClickListener(mCallback8);
        }
        // Alpha and icon are applied only under the 0xb mask, so a pass with only 0x4 leaves them
        // as they were.
        if (checkIconFlags != 0L) {
            if (d1.k_2.SDK_INT >= 11) {
                this.mboundView1.setAlpha(radioAlpha);
            }
            this.mboundView2.setImageResource(checkIcon);
        }
        if ((0xaL & dirtyFlags) != 0L) {
            // The item text serves as content description for the radio, checkbox and check-mark
            // images, behind a d1.k_2.SDK_INT check.
            if (d1.k_2.SDK_INT >= 4) {
                this.mboundView1.setContentDescription(secondViewModelText);
                this.mboundView2.setContentDescription(secondViewModelText);
                this.mboundView7.setContentDescription(secondViewModelText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, secondViewModelText);
            TextView textView = this.mboundView3;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<this>");
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(secondViewModelIcon, null, null, null);
            // mboundView4 shows or hides according to text2, while the text2 string itself goes to
            // mboundView5.
            BindingAdaptersKt.bindVisibility(this.mboundView4, text2Visible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, secondViewModelText2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, secondViewModelErrorText);
            BindingAdaptersKt.bindVisibility(this.mboundView6, errorTextVisible);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingAdaptersKt.bindVisibility(this.mboundView1, radioVisible);
            BindingAdaptersKt.bindVisibility(this.mboundView2, checkboxVisible);
        }
        if (checkMarkFlags != 0L) {
            BindingAdaptersKt.bindVisibility(this.mboundView7, checkMarkVisible);
        }
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void n() {
        synchronized(this) {
            // Overwrites pending bits with the initial bit 0x8, which is part of both the item and
            // type masks.
            mDirtyFlags = 0x8L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setSecondViewModel(PopupMenuItem secondViewModel) {
        this.mSecondViewModel = secondViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is in both the 0xa text mask and the 0xb mask, so a new item refreshes texts,
        // icon, alpha and check state.
        f(8);
        s();
    }

    // dirty flags: 0x1 SecondViewModel.checkedState, 0x2 SecondViewModel, 0x4 FirstViewModel, 0x8 initial,
    // 0x10/0x20 unchecked/checked icon, 0x100/0x200 type is not Normal/Normal
    public long mDirtyFlags = -1L;
}
