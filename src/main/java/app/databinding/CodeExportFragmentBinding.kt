/*
 * Binds a code-export screen: it shows the view model's exportedText in codeText and wires a share
 * button and a copy button to click callbacks. Two dirty bits drive rebinding. Bit 1 marks a new
 * view model, and bit 2 marks a full invalidate that also attaches the listeners; executeBindings
 * consumes both. No observable field is registered, so a changed exportedText appears only after
 * setVm or invalidateAll.
 */
package app.databinding

import androidx.lifecycle.viewModelScope
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickListener
import com.ixvinix.visualizationvideomaker.BR
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.save.CodeExportVm
import app.coroutine.signal

@Suppress("UNUSED")
class CodeExportFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : CodeExportBinding(bindingComponent, view, bindings[3] as TextView), ClickListener.ClickCallback {

    constructor(
        bindingComponent: DataBindingComponent?,
        view: View
    ) : this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, null))

    /**
     * Starts with every bit set, but the invalidateAll call in the init block replaces it with 2.
     */
    private var dirtyFlags: Long = -1L

    val shareButton: Button

    val copyButton: Button

    val bindingClickListener2: ClickListener

    val bindingClickListener: ClickListener

    init {
        // mapBindings fills slot 0 with the root layout, 1 with share, 2 with copy and 3 with the
        // code text; each view's tag from that mapping is cleared here.
        codeText.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        shareButton = bindings[1] as Button
        shareButton.setTag(null)
        copyButton = bindings[2] as Button
        copyButton.setTag(null)
        setRootTag(view)
        // Source ids 1 and 2 route clicks back to _internalCallbackOnClick; executeBindings puts
        // id 1 on shareButton and id 2 on copyButton.
        bindingClickListener2 = ClickListener(this, 2)
        bindingClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /** Sets the VM being displayed. */
    override fun setVm(vm: CodeExportVm?) {
        this.mVm = vm
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(BR.vm)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Always false, because nothing is registered for field changes, so no field can dirty this
     * binding.
     */
    override fun onFieldChange(localFieldId: Int, changed: Any?, fieldId: Int): Boolean {
        return false
    }

    // Listener Stub Implementations
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val vm1 = vm
                if (vm1 != null) {
                    // Share: signals the view model's channel in its viewModelScope; without a
                    // view model the click does nothing.
                    vm1.channel.signal(vm1.viewModelScope)
                }
            }
            2 -> {
                val vm1 = vm
                if (vm1 != null) {
                    val appController = vm1.pl
                    // Copy: puts exportedText on the clipboard as plain text under the label
                    // "Exported track text", then logs the copied string resource through the same
                    // controller.
                    val clipboard = appController.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Exported track text", vm1.exportedText)
                    // Set the clipboard's primary clip.
                    clipboard.setPrimaryClip(clip)
                    val msg = appController.getStringRes(R.string.copied)
                    appController.logMessage(msg)
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setVm arriving during this pass
            // dirties a fresh set and schedules another rebind.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val vm = this.vm
        val vmExportedText = if (dirtyFlags and 0x3L != 0L && vm != null) {
                vm.exportedText
            } else null

        // Worked case: after invalidateAll the flags are 2, so 2 and 3 is non-zero and the text is
        // set, and 2 and 2 attaches the listeners. After setVm alone the flags are 1, so only the
        // text changes. A null view model passes null text.
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(this.codeText, vmExportedText)
        }
        if (dirtyFlags and 0x2L != 0L) {
            shareButton.setOnClickListener(bindingClickListener)
            copyButton.setOnClickListener(bindingClickListener2)
        }
    }
}
