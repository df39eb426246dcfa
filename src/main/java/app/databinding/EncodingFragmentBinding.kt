/*
 * Binds the encoding screen to an EncodingVm. Six StateFlows drive visibility, text and an expand
 * icon: running, title, outputPath, status, the controller's encodeState.details and expanded.
 * Three included bindings receive the view model and values. Bits 0x1 to 0x20 match registration
 * ids 0 to 5, 0x40 marks a new view model and 0x80 a full invalidate. Every read mask includes
 * 0xc0, so each value is re-read on its own change, a new model or a full refresh. Three click
 * listeners call switchState, toggle the details expansion and restart the app.
 */
package app.databinding

import app.billing.BindingAdapterCalls as BindingAdaptersKt
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LifecycleOwner
import callback.ClickListener
import com.google.android.material.card.MaterialCardView
import com.ixvinix.visualizationvideomaker.App
import com.ixvinix.visualizationvideomaker.EncodeService
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.VvmInfo
import com.ixvinix.visualizationvideomaker.ui.encoding.EncodingVm
import com.google.firebase.crashlytics.FirebaseCrashlytics as MessageBus
import logging.post
import app.databinding.EncodingBinding3 as EncodingProgressContentsBinding
import app.databinding.AbstractTextToggleBinding as FreeSpaceBinding
import app.databinding.EncodingBinding as EncodingDetailsBinding

@Suppress("UNUSED")
class EncodingFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : EncodingBaseBinding(
    bindingComponent,
    view,
    bindings[2] as Button,
    bindings[1] as LinearLayout,
    bindings[4] as LinearLayout,
    bindings[3] as ScrollView,
    bindings[5] as TextView
), ClickListener.ClickHandler {

    /**
     * Maps 15 slots, including the three included layouts declared in IncludedLayouts.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        view: View
    ) : this(bindingComponent, view, mapBindings(bindingComponent, view, 15, IncludedLayouts, null))

    /**
     * Bits 0x1 to 0x20 are one per observed flow, 0x40 is the view model and 0x80 is
     * invalidateAll. Bits 0x100 and 0x200 only ever appear in the local copy inside
     * executeBindings.
     */
    private var dirtyFlags: Long = -1L

    val statusText2: TextView

    val cancelButton2: Button

    val progressContents: EncodingProgressContentsBinding

    val freeSpaceContents: FreeSpaceBinding

    val expandLabel: TextView

    val detailsCard: MaterialCardView

    val detailsContents: EncodingDetailsBinding

    val detailsContainer: LinearLayout

    val titleText: TextView

    val toggleListener: ClickListener

    val restartListener: ClickListener

    val pauseListener: ClickListener

    init {
        // Tags are cleared on every plain view. The included bindings at slots 12 to 14 are
        // attached with setContainedBinding instead.
        cancelButton.setTag(null)
        progressContainer.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        statusText2 = bindings[10] as TextView
        statusText2.setTag(null)
        cancelButton2 = bindings[11] as Button
        cancelButton2.setTag(null)
        progressContents = bindings[12] as EncodingProgressContentsBinding
        setContainedBinding(progressContents)
        freeSpaceContents = bindings[13] as FreeSpaceBinding
        setContainedBinding(freeSpaceContents)
        expandLabel = bindings[6] as TextView
        expandLabel.setTag(null)
        detailsCard = bindings[7] as MaterialCardView
        detailsCard.setTag(null)
        detailsContents = bindings[14] as EncodingDetailsBinding
        setContainedBinding(detailsContents)
        detailsContainer = bindings[8] as LinearLayout
        detailsContainer.setTag(null)
        titleText = bindings[9] as TextView
        titleText.setTag(null)
        contentsLayout.setTag(null)
        scrollView.setTag(null)
        statusText.setTag(null)
        setRootTag(view)
        // Source ids are 1 for pause on cancelButton, 2 for the expand toggle on expandLabel and 3
        // for restart on cancelButton2. The views get them in executeBindings under bit 0x80.
        toggleListener = ClickListener(this, 2)
        restartListener = ClickListener(this, 3)
        pauseListener = ClickListener(this, 1)
        invalidateAll()
    }

    /** Sets the VM being displayed. */
    override fun setVm(vm: EncodingVm?) {
        // Setting 0x40 makes executeBindings re-read every flow from the new model and re-register
        // the flow listeners against it.
        encodingVm = vm
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in any included binding also counts, since executeBindings runs those
        // bindings at its end.
        if (progressContents.hasPendingBindings()) {
            return true
        }
        if (freeSpaceContents.hasPendingBindings()) {
            return true
        }
        if (detailsContents.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x80 and invalidates the three included bindings so each does
            // a full pass too.
            dirtyFlags = 128L
        }
        progressContents.invalidateAll()
        freeSpaceContents.invalidateAll()
        detailsContents.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, changed: Any?, fieldId: Int): Boolean {
        // localFieldId is the registration id passed to updateStateFlowRegistration in
        // executeBindings; ids outside 0 to 5 report no change.
        when (localFieldId) {
            0 -> {
                return onChangeVmRunning(fieldId)
            }
            1 -> {
                return onChangeVmTitle(fieldId)
            }
            2 -> {
                return onChangeVmOutputPath(fieldId)
            }
            3 -> {
                return onChangeVmStatus(fieldId)
            }
            4 -> {
                return onChangeVmDetails(fieldId)
            }
            5 -> {
                return onChangeVmExpanded(changed, fieldId)
            }
        }
        return false
    }

    fun onChangeVmRunning(
        localFieldId: Int
    ): Boolean = if (localFieldId == BR._all) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        true
    } else false

    fun onChangeVmTitle(
        localFieldId: Int
    ): Boolean = if (localFieldId == BR._all) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        true
    } else false

    fun onChangeVmOutputPath(
        localFieldId: Int
    ): Boolean = if (localFieldId == BR._all) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        true
    } else false

    fun onChangeVmStatus(
        localFieldId: Int
    ): Boolean = if (localFieldId == BR._all) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        true
    } else false

    fun onChangeVmDetails(
        localFieldId: Int
    ): Boolean = if (localFieldId == BR._all) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16L
        }
        true
    } else false

    @Suppress("SENSELESS_COMPARISON")
    private fun onChangeVmExpanded(
        localFieldObservable: Any?,
        localFieldId: Int
    ): Boolean = if (localFieldId == BR._all) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32L
        }
        true
    } else false

    // Listener Stub Implementations
    override fun onClick(view: View, sourceId: Int) {
        when (sourceId) {
            1 -> {
                val vm1 = vm
                if (vm1 != null) {
                    // Pause button: passes Running and Paused to switchState on the controller's
                    // encodeState; with no view model it does nothing.
                    vm1.appController.encodeState.switchState(
                        EncodeService.State.Running,
                        EncodeService.State.Paused
                    )
                }
            }
            2 -> {
                val vm1 = vm
                if (vm1 != null) {
                    val appController = vm1.appController
                    val settings = appController.settings
                    // Flips the alwaysExpand setting and copies the result into expanded. That
                    // flow's registration (id 5) then sets 0x20, which rebinds the icon and the
                    // details card.
                    settings.alwaysExpand = !settings.alwaysExpand
                    val alwaysExpand = appController.settings.alwaysExpand
                    vm1.expanded.value = alwaysExpand
                }
            }
            3 -> {
                val vm1 = vm
                if (vm1 != null) {
                    // Restart: posts a VvmInfo, lets App prepare, starts the launcher activity in
                    // a new cleared task and ends the process with status 0. startActivity must
                    // come first, because nothing after exit runs.
                    MessageBus.getInstance().post(VvmInfo("Rebirth"))
                    val appController = vm1.appController
                    (appController.context as App).prepareForRestart()
                    // Relaunch the app's launcher activity in a new task, then end this process.
                    val context = appController.context
                    // The !! throws NullPointerException when the package has no launch intent.
                    val launchIntent = context.packageManager
                        .getLaunchIntentForPackage(context.packageName)!!
                    context.startActivity(Intent.makeRestartActivityTask(launchIntent.component))
                    Runtime.getRuntime().exit(0)
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            // Snapshot and clear the flags under the lock; bits set while this pass runs trigger a
            // later pass.
            this.dirtyFlags = 0L
        }
        val vm = this.vm
        var vmRunningGetValue: Boolean? = null
        var notVmRunning = false
        var vmTitleGetValue: String? = null
        var vmOutputPathGetValue: String? = null
        var vmStatusGetValue: Boolean? = null
        var vmDetailsGetValue: Boolean? = null
        var notVmDetails = false
        var vmExpandedGetValue: Boolean? = null
        var vmExpanded = false
        var vmExpandedIntegerDrawableExpandLessIntegerDrawableExpandMore = 0

        // 0xff covers every stored bit, so all flow reads are skipped when the snapshot is zero.
        if (dirtyFlags and 0xffL != 0L) {

            if (dirtyFlags and 0xc1L != 0L) {
                val vmRunning = vm?.running
                // Re-registering on id 0 swaps the observed flow when the model changes. With a
                // null model no flow is observed, and safeUnbox turns the null value into false,
                // so notVmRunning becomes true.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmRunning)
                vmRunningGetValue = vmRunning?.value
                notVmRunning = !safeUnbox(vmRunningGetValue)
            }
            if (dirtyFlags and 0xc2L != 0L) {
                val vmTitle = vm?.title
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmTitle)
                vmTitleGetValue = vmTitle?.value
            }
            if (dirtyFlags and 0xc4L != 0L) {
                val vmOutputPath = vm?.outputPath
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmOutputPath)
                vmOutputPathGetValue = vmOutputPath?.value
            }
            if (dirtyFlags and 0xc8L != 0L) {
                val vmStatus = vm?.status
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmStatus)
                vmStatusGetValue = vmStatus?.value
            }
            if (dirtyFlags and 0xd0L != 0L) {
                // Details are read from appController.encodeState rather than from the view model
                // itself. Any null link yields a null flow, and notVmDetails becomes true.
                val vmDetails = vm?.appController
                    ?.encodeState
                    ?.details
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, vmDetails)
                vmDetailsGetValue = vmDetails?.value
                notVmDetails = !safeUnbox(vmDetailsGetValue)
            }
            if (dirtyFlags and 0xe0L != 0L) {
                val vmExpandedFlow = vm?.expanded
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, vmExpandedFlow)
                vmExpandedGetValue = vmExpandedFlow?.value
                vmExpanded = safeUnbox(vmExpandedGetValue)
                // Adds an icon bit to the local copy only: expanded true adds 0x200, and false or
                // null adds 0x100.
                if (vmExpanded) {
                    dirtyFlags = dirtyFlags or 0x200L
                } else {
                    dirtyFlags = dirtyFlags or 0x100L
                }
            }
        }
        // Worked case: expanded false sets 0x100, so this is ic_expand_less and the chosen icon is
        // ic_expand_less. Expanded true sets 0x200, leaves this at 0, and picks ic_expand_more
        // from the next value.
        val vmExpandedDrawableExpandLessDrawableExpandMore: Int
        vmExpandedDrawableExpandLessDrawableExpandMore =
            if (dirtyFlags and 0x100L != 0L) {
                R.drawable.ic_expand_less
            } else {
                0
            }
        val vmExpandedGetValueIntegerDrawableExpandLessIntegerDrawableExpandMore: Int
        vmExpandedGetValueIntegerDrawableExpandLessIntegerDrawableExpandMore =
            if (dirtyFlags and 0x200L != 0L) {
                R.drawable.ic_expand_more
            } else {
                0
            }
        if (dirtyFlags and 0xe0L != 0L) {
            vmExpandedIntegerDrawableExpandLessIntegerDrawableExpandMore =
                    if (vmExpanded) {
                        vmExpandedGetValueIntegerDrawableExpandLessIntegerDrawableExpandMore
                    } else {
                        vmExpandedDrawableExpandLessDrawableExpandMore
                    }
        }
        // Listeners are attached only on a full invalidate, which the init block requests once.
        if (dirtyFlags and 0x80L != 0L) {
            this.cancelButton.setOnClickListener(this.pauseListener)
            this.cancelButton2.setOnClickListener(this.restartListener)
            this.expandLabel.setOnClickListener(this.toggleListener)
        }
        if (dirtyFlags and 0xc1L != 0L) {
            // While running is true, progressContainer and scrollView get false and
            // detailsContainer gets true. setShown and setVisible come from BindingAdapterCalls.
            BindingAdaptersKt.setShown(progressContainer, notVmRunning)
            BindingAdaptersKt.setShown(detailsContainer, vmRunningGetValue)
            BindingAdaptersKt.setShown(scrollView, notVmRunning)
        }
        if (dirtyFlags and 0xd0L != 0L) {
            BindingAdaptersKt.setVisible(statusText2, vmDetailsGetValue)
            BindingAdaptersKt.setVisible(cancelButton2, vmDetailsGetValue)
            BindingAdaptersKt.setVisible(titleText, notVmDetails)
        }
        if (dirtyFlags and 0xc0L != 0L) {
            // The included progress and details bindings get the view model only on a new model or
            // a full refresh.
            this.progressContents.setVm(vm)
            this.detailsContents.setVm(vm)
        }
        if (dirtyFlags and 0xc4L != 0L) {
            // outputPath feeds the free-space text, and status feeds its flag.
            this.freeSpaceContents.setText(vmOutputPathGetValue)
        }
        if (dirtyFlags and 0xc8L != 0L) {
            this.freeSpaceContents.setFlag(vmStatusGetValue)
        }
        if (dirtyFlags and 0xe0L != 0L) {
            // Sets only the start drawable; resource id 0 leaves the top, end and bottom empty.
            expandLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                vmExpandedIntegerDrawableExpandLessIntegerDrawableExpandMore, 0, 0, 0
            )
            BindingAdaptersKt.setVisible(detailsCard, vmExpandedGetValue)
        }
        if (dirtyFlags and 0xc2L != 0L) {
            TextViewBindingAdapter.setText(statusText, vmTitleGetValue)
        }
        // The included bindings run after this pass has pushed their inputs, so they bind the
        // values just read.
        executeBindingsOn(this.progressContents)
        executeBindingsOn(this.freeSpaceContents)
        executeBindingsOn(this.detailsContents)
    }

    /**
     * Hands the same owner to the three included bindings so their flow observation follows this
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.progressContents.lifecycleOwner = lifecycleOwner
        this.freeSpaceContents.lifecycleOwner = lifecycleOwner
        this.detailsContents.lifecycleOwner = lifecycleOwner
    }

    companion object {
        private val IncludedLayouts =
            ViewDataBinding.IncludedLayouts(15).apply {
                setIncludes(
                    4
                    ,arrayOf("encoding_progress_contents", "free_space")
                    ,intArrayOf(12, 13)
                    ,intArrayOf(
                        R.layout.encoding_progress_contents, R.layout.free_space
                    )
                )
                setIncludes(
                    7
                    ,arrayOf("encoding_details")
                    ,intArrayOf(14)
                    ,intArrayOf(R.layout.encoding_details)
                )
            }
    }
}
