/*
 * Binds a debug screen of four buttons to a DebugVm. Each button gets a ClickListener with its own
 * source id, and _internalCallbackOnClick switches on that id to act on whatever view model is set
 * at click time. Listeners are attached once, on the pass of h() that sees the initial bit 0x2 set
 * by n(). setViewModel sets only 0x1, so changing the model rewires nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.callback.ClickListener;
import app.command.CommandFactory;
import app.coroutine.CoroutineKt;
import kotlin.jvm.internal.Intrinsics;
import ads.AdsUtils;
import app.debug2.DebugResetAction;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.debug.DebugVm;

public final class DebugBinding extends AbstractDebugBinding implements ClickListener.ClickCallback {

    /**
     * Marks the view with id R.id.scrollView as slot 5. The six-slot bindings array then holds the
     * root at 0, the buttons at 1 to 4 and the scroll view at 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
    }
    public final Button mboundView1;
    public final Button mboundView2;
    public final Button mboundView3;
    public final Button mboundView4;
    public final ClickListener mCallback10;
    public final ClickListener mCallback11;
    public final ClickListener mCallback12;
    public final ClickListener mCallback9;

    public DebugBinding(d1.e_2 bindingComponent, View root) {
        this(bindingComponent, root, d1.k_2.p(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DebugBinding(d1.e_2 bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Field numbers and source ids differ: mCallback10 carries id 3, mCallback11 id 1,
        // mCallback12 id 2 and mCallback9 id 4. h() wires them to buttons 3, 1, 2 and 4, so each
        // button's source id equals its slot.
        mCallback10 = new ClickListener(this, 3);
        mCallback11 = new ClickListener(this, 1);
        mCallback12 = new ClickListener(this, 2);
        mCallback9 = new ClickListener(this, 4);
        n();
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        switch(sourceId) {
            case 1: {
                DebugVm viewModel1 = mViewModel;
                if (viewModel1 != null) {
                    // Runs the command built from the view model through CoroutineKt.run with the
                    // model's prefs.
                    CoroutineKt.run(viewModel1.prefs, CommandFactory.create(viewModel1));
                }
                break;
            }
            case 2: {
                DebugVm viewModel2 = mViewModel;
                if (viewModel2 != null) {
                    // Ids 2 and 3 only pass the value to Intrinsics.checkNotNullParameter, which
                    // throws when it is null; they change no other state.
                    Intrinsics.checkNotNullParameter(viewModel2.getPl(), "pl");
                }
                break;
            }
            case 3: {
                DebugVm viewModel3 = mViewModel;
                if (viewModel3 != null) {
                    Intrinsics.checkNotNullParameter(viewModel3.getPl().getAdManager(), "trackDataRepository");
                }
                break;
            }
            case 4: {
                DebugVm viewModel4 = mViewModel;
                if (viewModel4 != null) {
                    CoroutineKt.run(viewModel4.prefs, CommandFactory.create(viewModel4));
                    // Id 4 runs the same command as id 1. After 1000 ms it also runs a
                    // DebugResetAction for the same model through AdsUtils.runOnMainDelayed.
                    AdsUtils.runOnMainDelayed(1000L, new DebugResetAction(viewModel4)::invoke);
                }
                break;
            }
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x2L) != 0L) {
            this.mboundView1.setOnClickListener(mCallback11);
            this.mboundView2.setOnClickListener(mCallback12);
            this.mboundView3.setOnClickListener(mCallback10);
            this.mboundView4.setOnClickListener(mCallback9);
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
            mDirtyFlags = 0x2L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setViewModel(DebugVm viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        f(13);
        s();
    }

    // dirty flags: 0x1 viewModel, 0x2 initial
    public long mDirtyFlags = -1L;
}
