/*
 * Binds a font-picker layout to a FontPickerVm; the layout is a LinearLayout root holding a button
 * and a RecyclerView, and the binding's only behaviour is passing button taps to the view model.
 * setViewModel sets dirty bit 1 and invalidateAll sets bit 2, but executeBindings acts only on bit
 * 2, where it attaches the click listener. The view model is read only at tap time, inside
 * onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import app.coroutine.CoroutineKt;
import androidx.lifecycle.ViewModelKt;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.picker_font.FontPickerVm;

public final class FontPickerBinding5 extends FontPickerBinding4 implements ClickListener.ClickCallback {
    public static final SparseIntArray sViewsWithIds;
    public final Button button;
    public final ClickListener callback29;
    public long mDirtyFlags = -1;

    static {
        // The RecyclerView carries no binding tag, so it is found by its id and stored in slot 2.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rvType, 2);
    }

    public FontPickerBinding5(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private FontPickerBinding5(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root, slot 1 the button and slot 2 the RecyclerView, which the superclass
        // keeps.
        super(bindingComponent, view, (RecyclerView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        Button button = (Button) bindings[1];
        this.button = button;
        button.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.callback29 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // ClickListener.ClickCallback
    public final void onClick(View view, int i) {
        FontPickerVm fontPickerVm = this.viewModel;
        if (fontPickerVm != null) {
            // Passes the click flow and the view model's scope to CoroutineKt.signal; nothing
            // happens while no view model is set.
            CoroutineKt.signal(fontPickerVm.buttonClicks, ViewModelKt.getViewModelScope(fontPickerVm));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 on its own changes nothing here, because no view shows view-model data.
        if ((dirtyFlags & 2L) != 0L) {
            this.button.setOnClickListener(this.callback29);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean q(int i, int i2, Object obj) {
        // There are no observed fields, so change notifications are always declined.
        return false;
    }

    @Override
    public final void setViewModel(FontPickerVm fontPickerVm) {
        this.viewModel = fontPickerVm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
