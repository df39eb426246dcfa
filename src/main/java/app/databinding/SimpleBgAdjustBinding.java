/*
 * Binds a save button and four included slider layouts to the four SliderViewModel fields of a
 * SimpleEditBgImageAdjustVm. Each slider and each include has its own bit in dirtyFlags, with
 * 0x100 for a new vm and 0x200 for a full invalidation. h() takes and clears the bits and re-reads
 * a slider from the vm when its bit, 0x100 or 0x200 is set. It then hands that slider to x and to
 * the matching include's setItem, and attaches the save listener on 0x200. A save click calls
 * notifyBooleanEvent(false) on the vm's host.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import callback.ClickListener;
import app.billing.prefs.AppController;
import app.ui.SliderViewModel;

import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageAdjustVm;

public final class SimpleBgAdjustBinding extends SimpleEditBgImageAdjustBinding implements ClickListener.ClickHandler {
    public static final d1.k_2.e_2 includes = new d1.k_2.e_2(8);
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;
    public final Button saveButton;
    public final ClickListener mCallback1;

    static {
        // Slots 3 to 6 listed here are the four values the constructor casts to
        // SpectrumControlsBinding and passes to super in this order. Slot 7 is scrollView from
        // viewIds, which the constructor does not read.
        includes.a(2, new String[]{"slider", "slider", "slider", "slider"}, new int[]{3, 4, 5, 6},
                new int[]{R.layout.slider, R.layout.slider, R.layout.slider, R.layout.slider});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.scrollView, 7);
    }

    public SimpleBgAdjustBinding(final d1.e_2 bindingComponent, final View view) {
        this(bindingComponent, view, d1.k_2.p(bindingComponent, view, 8, includes, viewIds));
    }

    private SimpleBgAdjustBinding(final d1.e_2 bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (SpectrumControlsBinding) array[3], (SpectrumControlsBinding) array[4], (SpectrumControlsBinding) array[5], (SpectrumControlsBinding) array[6]);
        ((LinearLayout) array[0]).setTag(null);
        this.saveButton = (Button) array[1];
        this.saveButton.setTag(null);
        ((LinearLayout) array[2]).setTag(null);
        if (this.adjustButtonOne != null) {
            setContainedBinding(this.adjustButtonOne);
        }
        if (this.adjustButtonTwo != null) {
            setContainedBinding(this.adjustButtonTwo);
        }
        if (this.adjustButtonThree != null) {
            setContainedBinding(this.adjustButtonThree);
        }
        if (this.adjustButtonFour != null) {
            setContainedBinding(this.adjustButtonFour);
        }
        view.setTag(R.id.dataBinding, this);
        // Created before n(), which sets 0x200, because on that bit h() gives mCallback1 to the
        // save button.
        this.mCallback1 = new ClickListener(this, 1);
        this.n();
    }

    /**
     * The seven onChange handlers share one shape: for field id 0 they OR one bit into dirtyFlags
     * under the lock and return true, otherwise they return false. For example, q sends local 5 to
     * onChangeBrightnessSlider and bit 0x20, which h() tests in mask 0x320.
     */
    public final boolean onChangeAdjustButtonOne(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeAdjustButtonFour(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeAdjustButtonThree(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeAdjustButtonTwo(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTransparencySlider(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeBrightnessSlider(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSaturationSlider(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both arguments. Without a vm, or with a vm whose host is null, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(final View view, final int sourceId) {
        final SimpleEditBgImageAdjustVm viewModel = this.viewModel;
        if (viewModel != null) {
            final AppController host = viewModel.host;
            if (host != null) {
                host.notifyBooleanEvent(false);
            }
        }
    }

    @Override
    public final void h() {
        final long dirtyFlags;
        // The flags are copied and cleared in one locked step, so bits marked during the update
        // wait for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SimpleEditBgImageAdjustVm viewModel = this.viewModel;
        SliderViewModel saturationSlider;
        SliderViewModel transparencySlider;
        SliderViewModel brightnessSlider;
        SliderViewModel contrastSlider;
        // 0x3a3 is the union of the four slider masks below (0x301, 0x302, 0x320, 0x380), each of
        // which is one slider bit plus 0x100 and 0x200. After setViewModel alone the flags are
        // 0x100, so all four sliders are fetched again. After a brightness change alone they are
        // 0x20, so only brightnessSlider is fetched.
        if ((0x3a3L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x301L) != 0L) {
                if (viewModel != null) {
                    saturationSlider = viewModel.saturationSlider;
                } else {
                    saturationSlider = null;
                }
                // The id given to x matches the q case for this slider: 0 here, then 1, 5 and 7
                // below.
                this.x(0, saturationSlider);
            } else {
                saturationSlider = null;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                if (viewModel != null) {
                    transparencySlider = viewModel.transparencySlider;
                } else {
                    transparencySlider = null;
                }
                this.x(1, transparencySlider);
            } else {
                transparencySlider = null;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                if (viewModel != null) {
                    brightnessSlider = viewModel.brightnessSlider;
                } else {
                    brightnessSlider = null;
                }
                this.x(5, brightnessSlider);
            } else {
                brightnessSlider = null;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                if (viewModel != null) {
                    contrastSlider = viewModel.contrastSlider;
                } else {
                    contrastSlider = null;
                }
                this.x(7, contrastSlider);
            } else {
                contrastSlider = null;
            }
        } else {
            // These nulls are never passed on: every later setItem test uses a subset of 0x3a3, so
            // none of them fires on this branch.
            contrastSlider = null;
            saturationSlider = null;
            transparencySlider = null;
            brightnessSlider = null;
        }
        // Only a full invalidation attaches the save listener; a new vm leaves the listener
        // already set in place.
        if ((0x200L & dirtyFlags) != 0L) {
            this.saveButton.setOnClickListener(this.mCallback1);
        }
        // Includes pair with sliders as follows: adjustButtonOne gets transparency, Two gets
        // brightness, Three gets contrast and Four gets saturation.
        if ((dirtyFlags & 0x302L) != 0L) {
            this.adjustButtonOne.setItem(transparencySlider);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            this.adjustButtonTwo.setItem(brightnessSlider);
        }
        if ((0x380L & dirtyFlags) != 0L) {
            this.adjustButtonThree.setItem(contrastSlider);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            this.adjustButtonFour.setItem(saturationSlider);
        }
        this.adjustButtonOne.i();
        this.adjustButtonTwo.i();
        this.adjustButtonThree.i();
        this.adjustButtonFour.i();
    }

    /**
     * Checks this binding's own flags first, then each include's l() in order, stopping at the
     * first true.
     */
    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.adjustButtonOne.l()) {
            return true;
        }
        if (this.adjustButtonTwo.l()) {
            return true;
        }
        if (this.adjustButtonThree.l()) {
            return true;
        }
        if (this.adjustButtonFour.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            // 512 is 0x200 alone, and every slider mask contains 0x200, so the pass after n()
            // reads all four sliders and sets the save listener.
            this.dirtyFlags = 512L;
        }
        this.adjustButtonOne.n();
        this.adjustButtonTwo.n();
        this.adjustButtonThree.n();
        this.adjustButtonFour.n();
        this.s();
    }

    /**
     * Routes each local id to one bit: 0 → 1, 1 → 2, 5 → 0x20 and 7 → 0x80 are the slider bits
     * that h() tests. Ids 2, 3, 4 and 6 set 4, 8, 0x10 and 0x40, which no mask in h() includes but
     * which still make l() return true.
     */
    @Override
    public final boolean q(final int localFieldId, final int fieldId, final Object o) {
        boolean b = false;
        switch (localFieldId) {
            case 0:
                return this.onChangeSaturationSlider(fieldId);
            case 1:
                return this.onChangeTransparencySlider(fieldId);
            case 2:
                return this.onChangeAdjustButtonOne(fieldId);
            case 3:
                return this.onChangeAdjustButtonTwo(fieldId);
            case 4:
                return this.onChangeAdjustButtonThree(fieldId);
            case 5:
                return this.onChangeBrightnessSlider(fieldId);
            case 6:
                return this.onChangeAdjustButtonFour(fieldId);
            case 7:
                {
                    // contrast slider
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 0x80L;
                            b = true;
                        }
                    }
                    return b;
                }
            default:
                return false;
        }
    }

    public final void v(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.v(lifecycleOwner);
        this.adjustButtonOne.v(lifecycleOwner);
        this.adjustButtonTwo.v(lifecycleOwner);
        this.adjustButtonThree.v(lifecycleOwner);
        this.adjustButtonFour.v(lifecycleOwner);
    }

    /**
     * 0x100 is in every slider mask, so the next pass fetches all four sliders from the new vm but
     * leaves the save listener alone.
     */
    @Override
    public final void setViewModel(final SimpleEditBgImageAdjustVm viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        this.f(13);
        this.s();
    }

    // The real ViewDataBinding names, passed on to the short ones above.



    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Reorders the arguments: onFieldChange's (localFieldId, o, fieldId) becomes q's
        // (localFieldId, fieldId, o).
        return q(localFieldId, fieldId, o);
    }

    /**
     * Goes through v, so the four includes get the same owner as this binding.
     */
    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        v(lifecycleOwner);
    }



}
