/*
 * Binds one color sample item to a card. Each rebind shows the item's color and uses its label as
 * the sample's content description, and a tap on the card hands the item to its onSelect callback.
 * Two dirty bits drive h(): setViewModel sets 0x1 and n() sets 0x2. Only the pass flagged by 0x2
 * attaches the click listener. q() reports no field changes, so a later change to color or label
 * shows only after setViewModel is called again.
 */
package app.databinding;

import android.view.View;

import app.callback.ClickListener;
import app.colorgrid.ColorSampleParam;
import app.colorgrid.SolidItem;

import com.google.android.material.card.MaterialCardView;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.view.ColorSampleView;

public final class ColorSampleBinding3 extends SettingsBinding implements ClickListener.ClickCallback {

    /**
     * Starts with every bit set, but the n() call at the end of the constructor replaces it with
     * 0x2 before any pass runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final MaterialCardView colorCard;
    public final ColorSampleView colorSample;
    // listeners
    public final ClickListener colorClickListener;

    public ColorSampleBinding3(d1.e_2 component, View view) {
        this(component, view, d1.k_2.p(component, view, 2, null, null));
    }

    private ColorSampleBinding3(d1.e_2 component, View view, Object[] views) {
        super(0, view, component);
        this.colorCard = (MaterialCardView) views[0];
        this.colorCard.setTag(null);

        this.colorSample = (ColorSampleView) views[1];
        this.colorSample.setTag(null);

        view.setTag(R.id.dataBinding, this);
        // listeners
        this.colorClickListener = new ClickListener(this, 1);
        n();
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // The view model is read at click time, so a tap after setViewModel(null), or with no
        // onSelect, does nothing.
        SolidItem viewModel = this.viewModel;
        if (viewModel != null) {
            kotlin.jvm.functions.Function1<app.colorgrid.ColorSampleParam, kotlin.Unit> onSelect = viewModel.onSelect;
            if (onSelect != null) {
                onSelect.invoke(viewModel);
            }
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SolidItem viewModel = this.viewModel;
        // Either bit triggers the color and label rebind. For example, the first pass has flags
        // 0x2, and 3 & 0x2 = 2, which is nonzero. With a null view model the sample then gets
        // color 0 and a null description.
        long bindFlags = 3L & dirtyFlags;
        // viewModel.color
        int viewModelColor = 0;
        // viewModel.label
        String viewModelLabel = null;
        if (bindFlags != 0L && viewModel != null) {
            viewModelColor = viewModel.color;
            viewModelLabel = viewModel.getLabel();
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0L) {
            this.colorCard.setOnClickListener(colorClickListener);
        }
        if (bindFlags != 0L) {
            // content descriptions need API level 4
            if (d1.k_2.SDK_INT >= 4) {
                this.colorSample.setContentDescription(viewModelLabel);
            }
            this.colorSample.setSampleColor(viewModelColor);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void n() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setViewModel(SolidItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 is inside the 3L mask used by h(), so a new view model always refreshes both
            // color and description.
            mDirtyFlags |= 0x1L;
        }
        f(8);
        s();
    }
}
