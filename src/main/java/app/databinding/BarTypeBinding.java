/*
 * Binds a row of four bar-style buttons to a BarTypeDialog, so that a tap sets the dialog's bar
 * type. The constructor takes the five views from the bindings array, makes one ClickListener per
 * button with ids 1 to 4, and calls n() to set the start bit. The next h() pass that sees bit 0x2
 * attaches each listener to its button, and onClick maps the id back to Plain, Block, Line or
 * LineFill. mDirtyFlags is the shared state, and it is read and cleared under the object lock.
 */
package app.databinding;

import com.ixvinix.visualizationvideomaker.BR;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.spectrum.BarTypeDialog;
import app.callback.ClickListener;
import app.media.BarType;

public final class BarTypeBinding extends BarTypeDialogBinding implements ClickListener.ClickCallback {
    /**
     * Bit set of pending updates: setVm sets 0x1 and n() sets 0x2. The -1 start value is replaced
     * by 2 when the constructor calls n().
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout plainButton;
    public final LinearLayout blockButton;
    public final LinearLayout lineButton;
    public final LinearLayout lineFillButton;
    public final ClickListener lineFillClickListener;
    public final ClickListener blockClickListener;
    public final ClickListener lineClickListener;
    public final ClickListener plainClickListener;

    public BarTypeBinding(d1.e_2 bindingComponent, View root_) {
        this(bindingComponent, root_, d1.k_2.p(bindingComponent, root_, 5, null, null));
    }

    private BarTypeBinding(d1.e_2 bindingComponent, View root_, Object[] bindings) {
        super(0, root_, bindingComponent);
        ((HorizontalScrollView) bindings[0]).setTag(null);
        this.plainButton = (LinearLayout) bindings[1];
        this.plainButton.setTag(null);
        this.blockButton = (LinearLayout) bindings[2];
        this.blockButton.setTag(null);
        this.lineButton = (LinearLayout) bindings[3];
        this.lineButton.setTag(null);
        this.lineFillButton = (LinearLayout) bindings[4];
        this.lineFillButton.setTag(null);
        setRootTag(root_);
        // listeners
        lineFillClickListener = new ClickListener(this, 4);
        blockClickListener = new ClickListener(this, 2);
        lineClickListener = new ClickListener(this, 3);
        plainClickListener = new ClickListener(this, 1);
        n();
    }

    @Override
    public final void onClick(View callbackArg, int numCallback) {
        // An id outside 1 to 4 matches no case and does nothing. Each case also does nothing while
        // vm is null, so taps before setVm are dropped.
        switch (numCallback) {
            case 1: {
                BarTypeDialog vm = this.vm;
                if (vm != null) {
                    vm.setBarType(BarType.Plain);
                }
                break;
            }
            case 2: {
                BarTypeDialog vm = this.vm;
                if (vm != null) {
                    vm.setBarType(BarType.Block);
                }
                break;
            }
            case 3: {
                BarTypeDialog vm = this.vm;
                if (vm != null) {
                    vm.setBarType(BarType.Line);
                }
                break;
            }
            case 4: {
                BarTypeDialog vm = this.vm;
                if (vm != null) {
                    vm.setBarType(BarType.LineFill);
                }
                break;
            }
        }
    }

    @Override
    public final void h() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step, so a bit raised while this pass runs
        // is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only bit 0x2, which n() sets, attaches the listeners. A pass with only setVm's 0x1 skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.plainButton.setOnClickListener(this.plainClickListener);
            this.blockButton.setOnClickListener(this.blockClickListener);
            this.lineButton.setOnClickListener(this.lineClickListener);
            this.lineFillButton.setOnClickListener(this.lineFillClickListener);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            // This is an assignment, not an OR, so any earlier bits are dropped and only 0x2
            // remains before s() is called.
            mDirtyFlags = 2L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // No fields are observed here, so every change notice is declined.
        return false;
    }

    @Override
    public final void setVm(BarTypeDialog Vm) {
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        requestRebind();
    }
}
