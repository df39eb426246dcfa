/*
 * Drives the load more button of the Pixabay picker, which asks the view model for the next page.
 * The button is visible only when notLoading, derived from the loading flow, and hasMore, derived
 * from the hasMore flow, both hold. Any of bits 0x1 (loading), 0x2 (hasMore), 0x4 (new view model)
 * or 0x8 (first pass) reruns that check. Inside h(), two extra bits, 0x10 and 0x20, decide whether
 * hasMore is read at all.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import app.billing.BindingAdaptersKt;
import app.callback.ClickListener;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayPickerVm;
import com.ixvinix.visualizationvideomaker.ui.view.Square169Layout;

public final class PixabayLoadMoreBinding extends PixabayPickerBinding2 implements ClickListener.ClickCallback {

    public long mDirtyFlags = -1L;
    // views
    public final Button loadMoreButton;
    // listeners
    public final ClickListener loadMoreListener;

    public PixabayLoadMoreBinding(d1.e_2 component, View view) {
        // Two slots: the Square169Layout root and the button.
        this(component, view, d1.k_2.p(component, view, 2, null, null));
    }

    private PixabayLoadMoreBinding(d1.e_2 component, View view, Object[] views) {
        super(2, view, component);
        ((Square169Layout) views[0]).setTag(null);
        this.loadMoreButton = (Button) views[1];
        this.loadMoreButton.setTag(null);

        view.setTag(R.id.dataBinding, this);
        // listeners
        this.loadMoreListener = new ClickListener(this, 1);
        n();
    }

    public final boolean onChangeVmField0(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(View view, int sourceId) {
        PixabayPickerVm viewModel = this.viewModel;
        if (viewModel != null) {
            // Requests the page after the current one with the same keyword. For example, current
            // page 2 gives loadPage(keyword, 3). A null view model makes the tap a no-op.
            viewModel.loadPage(viewModel.getCurrentKeyword(), viewModel.getCurrentPage() + 1);
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PixabayPickerVm viewModel = this.viewModel;
        boolean loadMoreVisible = false;
        // 0xf is the union of the four external bits, so any of them reruns the visibility
        // calculation.
        long bindFlags = dirtyFlags & 0xfL;
        boolean notLoading;
        if (bindFlags != 0L) {
            // viewModel.loading
            kotlinx.coroutines.flow.MutableStateFlow viewModelLoading;
            if (viewModel != null) {
                viewModelLoading = viewModel.loading;
            } else {
                viewModelLoading = null;
            }
            d1.o_2.a(this, 0, viewModelLoading);
            notLoading = !d1.k_2.u(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
            // viewModel.hasMore is only read while not loading
            if (bindFlags != 0L) {
                if (notLoading) {
                    // 0x20 and 0x10 are added only to the local copy of the flags. 0x20 means
                    // hasMore must be read, and 0x10 means it can be skipped.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            notLoading = false;
        }
        boolean hasMore;
        // For example, with notLoading false only 0x10 is added, so this branch is skipped,
        // hasMore stays false and the button is hidden without reading the hasMore flow.
        if ((dirtyFlags & 0x20L) != 0L) {
            // viewModel.hasMore
            kotlinx.coroutines.flow.MutableStateFlow viewModelHasMore;
            if (viewModel != null) {
                viewModelHasMore = viewModel.hasMore;
            } else {
                viewModelHasMore = null;
            }
            d1.o_2.a(this, 1, viewModelHasMore);
            hasMore = d1.k_2.u(viewModelHasMore != null ? (Boolean) viewModelHasMore.getValue() : null);
        } else {
            hasMore = false;
        }
        long visibilityFlags = dirtyFlags & 0xfL;
        // loadMoreVisible stays false unless a relevant bit is pending and notLoading and hasMore
        // both hold.
        if (visibilityFlags != 0L && notLoading) {
            loadMoreVisible = hasMore;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0L) {
            // The listener is attached only on the pass carrying 0x8, which n() sets from the
            // constructor.
            this.loadMoreButton.setOnClickListener(loadMoreListener);
        }
        if (visibilityFlags != 0L) {
            BindingAdaptersKt.bindVisibilityOrHide(this.loadMoreButton, loadMoreVisible);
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
            mDirtyFlags = 0x8L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmField0(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setViewModel(PixabayPickerVm viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 lies inside 0xf, so a new view model reruns the whole visibility check,
            // including both flow reads.
            mDirtyFlags |= 0x4L;
        }
        f(13);
        s();
    }
}
