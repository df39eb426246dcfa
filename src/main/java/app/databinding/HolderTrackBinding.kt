/*
 * Binds one shape track row to a ShapeTrackVm. The track is copied into the icon's shape, the flag
 * flow drives the mute overlay, and the enabled flow drives both arrows. setViewModel,
 * invalidateAll and the three on...Changed handlers set bits in mDirtyFlags. executeBindings takes
 * and clears those bits, refreshes only the sections whose masks match, then runs the four child
 * bindings. Card clicks reach the view model's onClick through one ClickListener.
 */
package app.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import callback.ClickListener
import overlay.RectangleParams
import app.trackitems.ShapeTrackVm
import com.google.android.material.card.MaterialCardView
import com.ixvinix.visualizationvideomaker.BR
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.view.ShapeTrackIconView

/**
 * The os slots from mapBindings are: 0 card, 2 the layout given to the base class, 3 icon, 4 and 5
 * the arrows, 6 the item info, 7 the mute overlay.
 */
class HolderTrackBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : AbstractShapeTrackBinding(
    bindingComponent,
    root,
    os[2] as ConstraintLayout?,
    os[6] as ContentItemBinding?,
    os[0] as MaterialCardView?,
    os[3] as ShapeTrackIconView?
), ClickListener.ClickCallback {

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null))

    /* ====================================================================================
    *  Mapped Binding Fields and Listeners and etc.
    * ==================================================================================== */

    private var mDirtyFlags = -1L

    private val arrowDownBinding: FlagBinding?
    private val arrowUpBinding: AbstractToggleBinding?
    private val muteOverlayBinding: AbstractSwitchBinding?

    private val clickCallback4: ClickListener

    /* ====================================================================================
    *  Init blocks and initial functions
    * ==================================================================================== */

    init {
        root0.tag = null
        setContainedBinding(itemInfo)
        card.tag = null
        (os[1] as ConstraintLayout).tag = null
        muteOverlayBinding = os[7] as AbstractSwitchBinding?
        setContainedBinding(muteOverlayBinding)
        arrowUpBinding = os[4] as AbstractToggleBinding?
        setContainedBinding(arrowUpBinding)
        arrowDownBinding = os[5] as FlagBinding?
        setContainedBinding(arrowDownBinding)
        icon.tag = null
        setRootTag(root)

        clickCallback4 = ClickListener(this, 1)

        // Bit 0x10 is part of every mask in executeBindings, so the first pass runs every section.
        invalidateAll()
    }

    /* ====================================================================================
    *  Binding processing function
    * ==================================================================================== */

    override fun executeBindings() {
        val dirtyFlags: Long
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // update sets fresh bits for a later pass and is not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val item = viewModel
        var track: RectangleParams? = null
        var shapeTrackMuteIsMuted: Boolean? = null
        var trackShapeTrackEnabled: Boolean? = null

        // Bits: 1 flag flow, 2 item info, 4 enabled flow, 8 view model, 0x10 full refresh. A flag
        // flow change alone leaves 0x1. That matches 0x1d and 0x19, so the overlay updates, but
        // misses 0x18 and 0x1c, so the track and arrows stay as they are.
        if (dirtyFlags and 0x1dL != 0L) {

            if (dirtyFlags and 0x18L != 0L) {
                // Throws if the item's track is not a RectangleParams.
                track = item?.item?.let { it.track as RectangleParams }
            }

            if (dirtyFlags and 0x19L != 0L) {
                val shapeTrackMute = item?.flagFlow
                // Slot 0 routes later emissions to onFieldChange index 0, which sets bit 1; slot 2
                // below does the same for bit 4.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, shapeTrackMute)
                shapeTrackMuteIsMuted = shapeTrackMute?.value
            }

            if (dirtyFlags and 0x1cL != 0L) {
                val trackShape = item?.enabled
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, trackShape)
                trackShapeTrackEnabled = trackShape?.value
            }
        }

        if (dirtyFlags and 0x18L != 0L) {
            itemInfo.item = item
            val icon = icon

            // With no view model or no item, track stays null and the icon keeps the shape it
            // showed before.
            track?.let {
                icon.shapeVisible = true
                icon.shape
                    .copyFrom(it, true)
                icon
                    .refreshShape()
            }
        }

        if (dirtyFlags and 0x10L != 0L) {
            // Only bit 0x10 reaches this branch, so a new view model alone does not reattach the
            // listener.
            card.setOnClickListener(clickCallback4)
        }

        if (dirtyFlags and 0x19L != 0L) {
            // The overlay shows the muted state while both arrows share the enabled state.
            muteOverlayBinding!!.shown = shapeTrackMuteIsMuted
        }

        if (dirtyFlags and 0x1cL != 0L) {
            arrowUpBinding!!.shown = trackShapeTrackEnabled
            arrowDownBinding!!.shown = trackShapeTrackEnabled
        }

        // The children run their pending work on every pass, even when no bit matched.
        arrowUpBinding!!.executePendingBindings()
        arrowDownBinding!!.executePendingBindings()
        itemInfo.executePendingBindings()
        muteOverlayBinding!!.executePendingBindings()
    }

    /* ====================================================================================
    *  Functions inherited from [ViewDataBinding]
    * ==================================================================================== */

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        if (arrowUpBinding!!.hasPendingBindings()) return true
        if (arrowDownBinding!!.hasPendingBindings()) return true
        if (itemInfo.hasPendingBindings()) return true
        if (muteOverlayBinding!!.hasPendingBindings()) return true
        return false
    }

    override fun invalidateAll() {
        // Assigning 0x10 replaces any bits already set, which loses nothing because 0x10 alone
        // reruns every section.
        synchronized(this) { mDirtyFlags = 0x10L }
        arrowUpBinding!!.invalidateAll()
        arrowDownBinding!!.invalidateAll()
        itemInfo.invalidateAll()
        muteOverlayBinding!!.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(index: Int, sender: Any?, property: Int): Boolean {
        return when (index) {
            0 -> onShapeStateChanged(property)
            1 -> onItemInfoChanged(property)
            2 -> onFeatureSourceEnabled(property)
            else -> false
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        arrowUpBinding!!.lifecycleOwner = lifecycleOwner
        arrowDownBinding!!.lifecycleOwner = lifecycleOwner
        itemInfo.lifecycleOwner = lifecycleOwner
        muteOverlayBinding!!.lifecycleOwner = lifecycleOwner
    }

    override fun _internalCallbackOnClick(source: Int, sourceView: View) {
        // The source id and view are ignored; with no view model the click does nothing.
        val trackShape = viewModel
        trackShape?.onClick()
    }

    fun onItemInfoChanged(index: Int): Boolean {
        // Only property id 0 sets the bit here, and likewise in the other two handlers.
        return when (index) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                true
            }
            else -> false
        }
    }

    fun onFeatureSourceEnabled(index: Int): Boolean {
        return when (index) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4L
                }
                true
            }
            else -> false
        }
    }

    fun onShapeStateChanged(index: Int): Boolean {
        return when (index) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                true
            }
            else -> false
        }
    }

    override fun setViewModel(viewModel: ShapeTrackVm?) {
        // Bit 8 makes the next pass reread the track, both flows and the item info.
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    companion object {
        @Suppress("SpellCheckingInspection")
        private val sIncludes: ViewDataBinding.IncludedLayouts

        init {
            // There are eight slots: the view in slot 1 includes the body and overlay layouts as
            // slots 6 and 7, and the view in slot 2 includes the arrow layouts as slots 4 and 5.
            sIncludes = ViewDataBinding.IncludedLayouts(8)
            sIncludes.setIncludes(
                1,
                arrayOf(
                    "holder_track_shape_body",
                    "holder_track_mute_overlay"
                ),
                intArrayOf(6, 7),
                intArrayOf(
                    R.layout.holder_track_shape_body,
                    R.layout.holder_track_mute_overlay
                )
            )
            sIncludes.setIncludes(
                2,
                arrayOf(
                    "holder_track_arrow_up",
                    "holder_track_arrow_down"
                ),
                intArrayOf(4, 5),
                intArrayOf(
                    R.layout.holder_track_arrow_up,
                    R.layout.holder_track_arrow_down
                )
            )
        }
    }
}
