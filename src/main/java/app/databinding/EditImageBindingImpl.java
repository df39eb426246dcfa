/*
 * Concrete binding for the edit_image_0_fragment layout that wires nine buttons and the toolbar to
 * an EditImageVm and forwards the view model to an included EditImageBinding5. Each button gets a
 * ClickListener created with a numeric id, and every tap returns through onClick, which switches
 * on that id to restore, toggle or navigate via the view model's resources. dirtyFlags holds bit 1
 * from setViewModel and bit 2 from n(). h() reads and clears them, reattaching listeners on bit 2
 * and pushing the view model on either bit. n(), l() and v() also forward to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.edit.image.EditImageVm;
import app.billing.BindingAdaptersKt;
import app.spectrum.visual.AudioTrackState;
import listeners.ClickListener;
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener;
import app.billing.prefs.AppController;

public final class EditImageBindingImpl extends AbstractEditImageBinding
        implements ClickListener.ClickCallback {
    public static final d1.k_2.e_2 includedLayouts = new d1.k_2.e_2(16);
    
    static {
        // Registers edit_image_0_include at slot 12, the slot the constructor casts to
        // EditImageBinding5.
        includedLayouts.a(5,
                new String[] {"edit_image_0_include"},
                new int[] {12},
                new int[] {R.layout.edit_image_0_include});
    }
    
    /**
     * Slot 13 from this map is the toggle group handed to the superclass constructor.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    
    static {
        viewIndexes.put(R.id.showBoundaryToggleGroup, 13);
        viewIndexes.put(R.id.show_edit_boundary, 14);
        viewIndexes.put(R.id.scrollView, 15);
    }
    
    /**
     * Starts as -1, but n() at the end of construction assigns 2, so the first pass sees only bit
     * 2.
     */
    public long dirtyFlags = -1L;
    
    public final Button backButton;
    public final Button confirmButton;
    public final Button rotateButton;
    public final Button positionButton;
    public final Button sizeButton;
    public final Button colorAdjustButton;
    public final Button colorBalanceButton;
    public final Button colorFilterButton;
    public final Button discardButton;
    
    public final EditImageBinding5 includedLayout;
    
    public EditImageBindingImpl(
            d1.e_2 bindingComponent, View root) {
        // The array built for 16 slots from includedLayouts and viewIndexes goes to the private
        // constructor, which casts it slot by slot.
        this(bindingComponent, root, d1.k_2.p(
                bindingComponent, root, 16, includedLayouts, viewIndexes));
    }
    
    private EditImageBindingImpl(
            d1.e_2 bindingComponent, View root, Object[] bindings) {
        // Slot 13 becomes the toggle group and slot 4 the toolbar. A slot holding another view
        // type fails its cast with ClassCastException.
        super(bindingComponent, root,
                (MaterialButtonToggleGroup) bindings[13],
                (Toolbar) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.backButton = (Button) bindings[1];
        this.backButton.setTag(null);
        this.confirmButton = (Button) bindings[10];
        this.confirmButton.setTag(null);
        this.rotateButton = (Button) bindings[11];
        this.rotateButton.setTag(null);
        this.positionButton = (Button) bindings[2];
        this.positionButton.setTag(null);
        this.sizeButton = (Button) bindings[3];
        this.sizeButton.setTag(null);
        ((LinearLayout) bindings[5]).setTag(null);
        this.includedLayout = (EditImageBinding5) bindings[12];
        // Registered with setContainedBinding only when slot 12 is non-null.
        if (this.includedLayout != null) {
            setContainedBinding(this.includedLayout);
        }
        this.colorAdjustButton = (Button) bindings[6];
        this.colorAdjustButton.setTag(null);
        this.colorBalanceButton = (Button) bindings[7];
        this.colorBalanceButton.setTag(null);
        this.colorFilterButton = (Button) bindings[8];
        this.colorFilterButton.setTag(null);
        this.discardButton = (Button) bindings[9];
        this.discardButton.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each handler calls back into onClick with the id given here, and that id, not the field
        // name, picks the case. For example, backClickHandler carries 1, so a tap restores the
        // editor snapshot and closes.
        this.backClickHandler = new ClickListener(this, 1);
        this.discardClickHandler = new ClickListener(this, 9);
        this.colorFilterClickHandler = new ClickListener(this, 7);
        this.colorBalanceClickHandler = new ClickListener(this, 8);
        this.sizeClickHandler = new ClickListener(this, 5);
        this.rotateClickHandler = new ClickListener(this, 6);
        this.boundaryClickHandler = new ClickListener(this, 3);
        this.positionClickHandler = new ClickListener(this, 4);
        this.confirmDiscardClickHandler = new ClickListener(this, 2);
        // Runs last, after every final field is set, because it touches includedLayout and
        // overwrites dirtyFlags with 2.
        n();
    }
    
    // Dispatches a click by the id that each ClickListener was created with.
    @Override
    public final void onClick(View view, int i) {
        // Every case reads this.viewModel at tap time and does nothing when it is null, so taps
        // before setViewModel are ignored.
        switch (i) {
            case 1: {
                EditImageVm editImageVm = this.viewModel;
                if (editImageVm != null) {
                    {
                        // Restores the editor from its own snapshot, then calls close on resources
                        // with true.
                        AudioTrackState editor = editImageVm.editor;
                        editor.restore(editor.getSnapshot());
                    }
                    editImageVm.resources.close(true);
                }
                break;
            }
            case 2: {
                EditImageVm editImageVm = this.viewModel;
                if (editImageVm != null) {
                    {
                        // Passes the editor target's id along with the discard confirmation
                        // action.
                        int i2 = editImageVm.editor.target.id;
                        {
                            editImageVm.resources.navigate(
                                    R.id.action_to_discard_change_confirmation, i2);
                        }
                    }
                }
                break;
            }
            case 3: {
                EditImageVm editImageVm = this.viewModel;
                if (editImageVm != null) {
                    boolean flag;
                    {
                        // Flips isFlagH in the view model and passes the new value to the
                        // controller, so two taps return it to where it started.
                        flag = editImageVm.isFlagH = !editImageVm.isFlagH;
                    }
                    editImageVm.resources.controller.setFlag(editImageVm.editor, flag);
                }
                break;
            }
            case 4: {
                EditImageVm editImageVm = this.viewModel;
                if (editImageVm != null) {
                    {
                        {
                            // Cases 4 to 9 differ only in the action id handed to
                            // AppController.navigate.
                            AppController.navigate(editImageVm.resources,
                                    R.id.action_to_edit_image_position);
                        }
                    }
                }
                break;
            }
            case 5: {
                EditImageVm editImageVm = this.viewModel;
                if (editImageVm != null) {
                    {
                        {
                            AppController.navigate(editImageVm.resources,
                                    R.id.action_to_edit_image_size);
                        }
                    }
                }
                break;
            }
            case 6: {
                EditImageVm editImageVm = this.viewModel;
                if (editImageVm != null) {
                    {
                        {
                            AppController.navigate(editImageVm.resources,
                                    R.id.action_to_edit_image_rotate);
                        }
                    }
                }
                break;
            }
            case 7: {
                EditImageVm editImageVm = this.viewModel;
                if (editImageVm != null) {
                    {
                        {
                            AppController.navigate(editImageVm.resources,
                                    R.id.action_to_edit_image_color_adjustment);
                        }
                    }
                }
                break;
            }
            case 8: {
                EditImageVm editImageVm = this.viewModel;
                if (editImageVm != null) {
                    {
                        {
                            AppController.navigate(editImageVm.resources,
                                    R.id.action_to_edit_image_color_balance);
                        }
                    }
                }
                break;
            }
            case 9: {
                EditImageVm editImageVm = this.viewModel;
                if (editImageVm != null) {
                    {
                        {
                            AppController.navigate(editImageVm.resources,
                                    R.id.action_to_edit_image_color_filter);
                        }
                    }
                }
                break;
            }
        }
    }
    
    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, and bits set during the pass wait for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EditImageVm vm = this.viewModel;
        int i = 0;
        // Bit 2 is set only by n(), so listeners and the overflow icon are reapplied after
        // construction or n(), not after setViewModel.
        long j = dirtyFlags & 2L;
        if (j != 0L) {
            {
                {
                    i = R.drawable.ic_more_vert;
                }
            }
        }
        // Mask 3 covers bit 1 from setViewModel and bit 2 from n(). For example, after
        // setViewModel alone the flags are 1, so j is 0 and j2 is 1, and only the included layout
        // and the menu listener are updated.
        long j2 = dirtyFlags & 3L;
        OnMenuItemClickListener menuItemClickListener = null;
        if (j2 != 0L) {
            if (vm != null) {
                // With a null view model the menu listener stays null and is passed on as null.
                menuItemClickListener = vm.editorCallback;
            }
        }
        if (j != 0L) {
            // Each button receives the handler whose id selects its onClick case. Reattaching the
            // same handler objects is harmless because they are created once.
            this.backButton.setOnClickListener(this.backClickHandler);
            this.confirmButton.setOnClickListener(this.colorBalanceClickHandler);
            this.rotateButton.setOnClickListener(this.discardClickHandler);
            this.positionButton.setOnClickListener(this.confirmDiscardClickHandler);
            this.sizeButton.setOnClickListener(this.boundaryClickHandler);
            this.colorAdjustButton.setOnClickListener(this.positionClickHandler);
            this.colorBalanceButton.setOnClickListener(this.sizeClickHandler);
            this.colorFilterButton.setOnClickListener(this.rotateClickHandler);
            this.discardButton.setOnClickListener(this.colorFilterClickHandler);
            BindingAdaptersKt.setOverflowIconRes(this.toolbar, i);
        }
        if (j2 != 0L) {
            // The included binding receives the same view model, including null.
            this.includedLayout.setVm(vm);
            BindingAdaptersKt.setMenuItemClickListener(this.toolbar, menuItemClickListener);
        }
        // Called on every pass whatever the flags, so the included binding is reached even when
        // this binding had no bits set.
        this.includedLayout.i();
    }
    
    @Override
    public final boolean l() {
        synchronized (this) {
            // Reports pending if this binding has any bit set or the included binding's l()
            // returns true.
            if (this.dirtyFlags != 0L) return true;
        }
        if (this.includedLayout.l()) return true;
        return false;
    }
    
    @Override
    public final void n() {
        synchronized (this) {
            // Assigns 2 and drops any pending bit 1. The next pass still pushes the view model
            // because mask 3 includes bit 2.
            this.dirtyFlags = 2L;
        }
        this.includedLayout.n();
        s();
    }
    
    @Override
    public final boolean q(int localFieldID, int fieldID, Object obj) {
        // Always false, because this binding tracks no observable fields, so no outside change
        // sets a dirty bit here.
        return false;
    }
    
    @Override
    public final void v(LifecycleOwner owner) {
        // The same owner goes to the included binding after the superclass has it.
        super.v(owner);
        this.includedLayout.v(owner);
    }
    
    @Override
    public final void setViewModel(EditImageVm editImageVm) {
        // The field is written before bit 1 is set, so a pass that sees the bit reads the new view
        // model.
        this.viewModel = editImageVm;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        f(13);
        s();
    }
    
    /* fields for callback */
    public final ClickListener backClickHandler;
    /**
     * These handlers are built once in the constructor with ids 1 to 9 and attached in h() when
     * bit 2 is set.
     */
    public final ClickListener discardClickHandler;
    public final ClickListener colorFilterClickHandler;
    public final ClickListener colorBalanceClickHandler;
    public final ClickListener sizeClickHandler;
    public final ClickListener rotateClickHandler;
    public final ClickListener boundaryClickHandler;
    public final ClickListener positionClickHandler;
    public final ClickListener confirmDiscardClickHandler;
}
