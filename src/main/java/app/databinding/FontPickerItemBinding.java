/*
 * Binds one font picker row: the row's TextView shows a FontItem's name in that item's typeface,
 * with a right arrow at its end only while the item is selected, and a tap hands the item to its
 * onClick function. Nothing is observed, since q always returns false, so a changed item shows
 * only after setItem sets bit 0x1. n sets 0x4 for the first full pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.picker_font.FontPickerVm;
import app.billing.BindingAdaptersKt;
import callback.ClickListener;
import fontpicker.FontItem;

public final class FontPickerItemBinding extends FontPickerBinding implements ClickListener.ClickCallback {

    // listeners
    public final ClickListener clickListener;
    // The row's text view, which the base holds as fontPreview.
    public final TextView tv;

    public FontPickerItemBinding(d1.e_2 bindingComponent, View view) {
        // The array from d1.k_2.p has one slot, the row's TextView, which the base stores as
        // fontPreview and tv then aliases.
        super(bindingComponent, view, (TextView) d1.k_2.p(bindingComponent, view, 1, null, null)[0]);
        this.tv = this.fontPreview;
        this.tv.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Every tap on tv arrives at handleClick, which does not check the id 1 given here.
        this.clickListener = new ClickListener(this, 1);
        this.n();
    }
    @Override
    public final void n() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        this.s();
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
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // No field of the item is watched, so later edits to its selected flag or name need
        // another setItem call to appear.
        return false;
    }
    @Override
    public final void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FontItem item = this.item;
        String itemName = null;
        // 0x5 means a new item or a first pass; 0x8 and 0x10 are set only inside this pass, to
        // record which branch the selected flag chose.
        long itemFlags = dirtyFlags & 0x5L;
        boolean itemSelected;
        app.billing.TypeFaceData itemFont;

        if (itemFlags != 0L) {
            if (item != null) {
                itemSelected = item.selected;
                itemName = item.name;
                itemFont = item.font;
            } else {
                itemFont = null;
                itemSelected = false;
            }
            if (itemFlags != 0L) {
                if (itemSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            itemFont = null;
            itemSelected = false;
        }
        // the arrow is only shown for the selected item
        int drawableEnd = (dirtyFlags & 0x10L) != 0L ? R.drawable.ic_arrow_right : 0;
        long bindFlags = 0x5L & dirtyFlags;
        // Example: a selected item sets 0x10 and yields ic_arrow_right; an unselected or null item
        // yields 0, which leaves the end of the text with no drawable.
        if (bindFlags == 0L || !itemSelected) {
            drawableEnd = 0;
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // Attached only on the first pass (0x4); setItem never replaces it, and handleClick
            // reads the current item at tap time.
            this.tv.setOnClickListener(clickListener);
        }
        if (bindFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, itemName);
            TextView tv = this.tv;
            Integer drawableEndRes = drawableEnd;
            if (drawableEndRes != null) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableEndRes.intValue(), 0);
            }
            // Receives a null font when the item is null.
            BindingAdaptersKt.applyTypeface(this.tv, itemFont);
        }
    }
    // callback impls
    @Override
    public final void handleClick(View callbackArg0, int callbackArg1) {
        // The item is read when the tap happens, so a tap does nothing while the item or its
        // onClick is null.
        FontItem item = this.item;
        if (item != null) {
            kotlin.jvm.functions.Function1<FontItem, kotlin.Unit> onClick = item.onClick;
            if (onClick != null) {
                onClick.invoke(item);
            }
        }
    }
    /**
     * Stores nothing and sets no flag, so the view model plays no part in this row.
     */
    @Override
    public final void setVm(FontPickerVm vm) {
    }
    @Override
    public final void setItem(FontItem item) {
        // Sets 0x1, which falls in the 0x5 mask, so the next pass rewrites the text, the arrow and
        // the typeface.
        this.item = item;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        f(8);
        s();
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
