/*
 * Binds a row with title, subtitle and caption text, an image loaded from a path, and a boolean
 * that switches between the image and two other views. Each of the five SimpleEditBgImageVm state
 * flows is registered in its own slot, 0 to 4, and onFieldChange turns a change in slot n into
 * dirty bit 1<<n. setVm sets 0x20 and invalidateAll sets 0x40. executeBindings re-reads a flow
 * when its own bit or either of those two bits is set, then applies only the groups whose bits are
 * on.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvinix.visualizationvideomaker.R;
import com.ixvinix.visualizationvideomaker.ui.simple.SimpleEditBgImageVm;

import adapters.TextBindingAdapters;
import app.billing.BindingAdaptersKt;
import binding.BindingComponent;
import binding.BindingHelper;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SimpleEditBgImageBinding2 extends SimpleEditBgImageBinding {
    /**
     * Starts with all bits set so no group is skipped. invalidateAll in the constructor then
     * narrows the value to 0x40, which still selects every group.
     */
    public long mDirtyFlags = -1L;
    public final ImageView mboundView2;
    public final TextView mboundView5;

    public SimpleEditBgImageBinding2(BindingComponent bindingComponent, View root) {
        // mapBindings fills six slots from the layout, with no includes and no id table. The
        // private constructor reads those slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private SimpleEditBgImageBinding2(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 1 go to the superclass constructor along with the root. Slot 0 is the
        // root LinearLayout, and slots 2 and 5 become this class's own fields.
        super(root, (TextView) bindings[3], (TextView) bindings[4], (ShapeableImageView) bindings[1], bindingComponent);
        this.mTitle.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mSubtitle.setTag(null);
        this.mImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, after every field is assigned, because the rebind it requests reads those
        // views.
        invalidateAll();
    }

    /**
     * Only field id 0 marks the image path dirty (0x8). Any other id returns false, so no rebind
     * is triggered.
     */
    public final boolean onChangeVmImagePath(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmCaption(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SimpleEditBgImageVm vm = this.mVm;
        String vmImagePathValue = null;
        Boolean vmVisibleValue = null;
        String vmTitleValue = null;
        String vmCaptionValue = null;
        boolean notVisible = false;
        String vmSubtitleValue = null;
        // 0x7f covers all seven bits. With none of them set, every value stays null and all the
        // adapter calls below are skipped.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x61 is the title bit 0x1 plus 0x20 and 0x40, so a new model or a full invalidation
            // also re-reads the title. Example: after only the title flow changes, the flags are
            // 0x1. This block and the mTitle update run, and the other four flows are left
            // untouched.
            if ((dirtyFlags & 0x61L) != 0L) {
                MutableStateFlow vmTitleFlow = null;
                if (vm != null) {
                    vmTitleFlow = vm.vmTitleFlow;
                }
                // Registers the current flow in slot 0, the slot that onFieldChange maps back to
                // onChangeVmTitle.
                BindingHelper.updateStateFlowRegistration(this, 0, vmTitleFlow);
                if (vmTitleFlow != null) {
                    vmTitleValue = (String) vmTitleFlow.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                MutableStateFlow vmSubtitleFlow = null;
                if (vm != null) {
                    vmSubtitleFlow = vm.vmSubtitleFlow;
                }
                BindingHelper.updateStateFlowRegistration(this, 1, vmSubtitleFlow);
                if (vmSubtitleFlow != null) {
                    vmSubtitleValue = (String) vmSubtitleFlow.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                MutableStateFlow vmCaptionFlow = null;
                if (vm != null) {
                    vmCaptionFlow = vm.vmCaptionFlow;
                }
                BindingHelper.updateStateFlowRegistration(this, 2, vmCaptionFlow);
                if (vmCaptionFlow != null) {
                    vmCaptionValue = (String) vmCaptionFlow.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                MutableStateFlow vmImagePathFlow = null;
                if (vm != null) {
                    vmImagePathFlow = vm.vmImagePathFlow;
                }
                BindingHelper.updateStateFlowRegistration(this, 3, vmImagePathFlow);
                if (vmImagePathFlow != null) {
                    vmImagePathValue = (String) vmImagePathFlow.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                MutableStateFlow vmVisibleFlow = null;
                if (vm != null) {
                    vmVisibleFlow = vm.vmVisibleFlow;
                }
                BindingHelper.updateStateFlowRegistration(this, 4, vmVisibleFlow);
                if (vmVisibleFlow != null) {
                    vmVisibleValue = (Boolean) vmVisibleFlow.getValue();
                }
                // The inverse of the visible value, used for mImage. safeUnbox turns the nullable
                // Boolean into a primitive before it is negated.
                notVisible = !safeUnbox(vmVisibleValue);
            }
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextBindingAdapters.setText(mTitle, vmTitleValue);
        }
        // One visibility value drives three views. When it is true, mboundView2 is visible and
        // mboundView5 is shown; when it is false, mImage is visible.
        if ((dirtyFlags & 0x70L) != 0L) {
            BindingAdaptersKt.setVisible(mboundView2, vmVisibleValue);
            BindingAdaptersKt.setShown(mboundView5, vmVisibleValue);
            BindingAdaptersKt.setVisible(mImage, notVisible);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextBindingAdapters.setText(mboundView5, vmCaptionValue);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextBindingAdapters.setText(mSubtitle, vmSubtitleValue);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            BindingAdaptersKt.loadImage(mImage, vmImagePathValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 alone already selects every group in
            // executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // The case numbers are the registration slots used in executeBindings, from 0 for the
        // title to 4 for visibility.
        switch (localFieldId) {
            case 0:
                return onChangeVmTitle(fieldId);
            case 1:
                return onChangeVmSubtitle(fieldId);
            case 2:
                return onChangeVmCaption(fieldId);
            case 3:
                return onChangeVmImagePath(fieldId);
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setVm(SimpleEditBgImageVm vm) {
        this.mVm = vm;
        synchronized (this) {
            // 0x20 makes the next pass re-read every flow from the new model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
