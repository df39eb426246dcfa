/*
 * Binds a progress bar and a ViewPager2 to the loading MutableStateFlow of a VPresetVm, while the
 * tab layout only takes a slot in the view array. h() reads the flow when bit 1 (set by q), 4
 * (setViewModel) or 8 (n()) is pending. Both views then get a visibility from that single read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.billing.BindingAdaptersKt;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleZenviNiaVm;
import com.ixvinix.visualizationvideomaker.ui.vpreset.VPresetVm;

public final class SpectrumBinding extends VPresetPagerBinding {
    /**
     * The tab is given slot 3, which the constructor passes to super after the pager at slot 2; it
     * gets no tag change or binding here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearProgressIndicator progressBar;

    static {
        viewIds.put(R.id.tab, 3);
    }

    public SpectrumBinding(final d1.e_2 dataBindingComponent, final View view) {
        this(dataBindingComponent, view, d1.k_2.p(dataBindingComponent, view, 4, null, viewIds));
    }

    private SpectrumBinding(final d1.e_2 dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (ViewPager2) array[2], (TabLayout) array[3]);
        ((LinearLayout) array[0]).setTag(null);
        this.progressBar = (LinearProgressIndicator) array[1];
        this.progressBar.setTag(null);
        this.pager.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.n();
    }

    @Override
    public final void setSpectrumViewModel(final SimpleZenviNiaVm simpleZenviNiaVm) {
    }

    @Override
    public final void h() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final VPresetVm viewModel = this.viewModel;
        boolean b2 = false;
        Boolean b = null;
        // 0xd is bits 1, 4 and 8. After setViewModel alone the flags are 4, and 4 & 0xd = 4, so
        // the new vm's loading flow is read.
        final long viewModelDirty = dirtyFlags & 0xdL;
        if (viewModelDirty != 0L) {
            final kotlinx.coroutines.flow.MutableStateFlow loading;
            if (viewModel != null) {
                loading = viewModel.getLoading();
            } else {
                loading = null;
            }
            // The flow is passed to d1.o_2.a under local id 0, the only id q accepts, even when it
            // is null.
            d1.o_2.a(this, 0, loading);
            if (loading != null) {
                b = (Boolean) loading.getValue();
            }
            // b stays null when there is no vm, no flow or a null value, and b2 is then whatever
            // !u(null) gives.
            b2 = !d1.k_2.u(b);
        }
        if (viewModelDirty != 0L) {
            // The progress bar gets b2 and the pager gets the raw Boolean b, so both are set from
            // the same read.
            BindingAdaptersKt.bindVisibilityOrHide(this.progressBar, b2);
            BindingAdaptersKt.bindVisibilityOrHide(this.pager, b);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void n() {
        synchronized (this) {
            // 8 is the only bit n() leaves, and it is in mask 0xd, so the next pass reads loading
            // and sets both views.
            this.dirtyFlags = 8L;
        }
        this.s();
    }

    @Override
    public final boolean q(final int localFieldId, final int fieldId, final Object o) {
        boolean b = false;
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                b = true;
            }
        }
        return b;
    }

    @Override
    public final void setViewModel(final VPresetVm viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.f(11);
        this.s();
    }

    // The real ViewDataBinding names, passed on to the short ones above.



    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return q(localFieldId, fieldId, o);
    }


}
