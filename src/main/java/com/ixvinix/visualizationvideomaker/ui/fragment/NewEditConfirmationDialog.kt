/*
 * Shows an OK/Cancel confirmation before starting a new edit. The view model gets the title and
 * message resources, the inflated layout binds to it, and two view model flows decide the outcome.
 * On OK the dialog asks Globals to navigate with action_close_main, posts a CloseMainEvent that
 * carries this dialog, and then dismisses itself. On cancel it only dismisses.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import bindings.DialogOkCancelBinding
import com.ixvinix.visualizationvideomaker.R
import common.BaseDialogFragment
import common.CloseMainEvent
import common.NewEditConfirmationVm
import core.Globals
import data.TrackDataRepository
import dialogs.showAndFixDialog
import executor.postTask
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import util.viewScope

class NewEditConfirmationDialog : BaseDialogFragment() {

    @Inject
    lateinit var globals: Globals

    @Inject
    lateinit var trackDataRepository: TrackDataRepository

    private lateinit var binding: DialogOkCancelBinding

    private val viewModel: NewEditConfirmationVm by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The string resources are handed to the view model before the layout binds to it.
        viewModel.showConfirmation(
            requireContext(), R.string.start_new_edit, R.string.start_new_edit_confirmation
        )

        // Inflated with a null parent and without attaching, because a dialog fragment's content
        // has no container here.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_ok_cancel, null, false
        )
        // The binding needs a lifecycle owner before it can observe the view model's observable
        // values.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewModel = viewModel

        // 画面遷移をオブザーブ
        viewScope().launch { viewModel.okEvent.collect(CloseEventHandler(this@NewEditConfirmationDialog)) }
        viewScope().launch { viewModel.cancelEvent.collect(DismissEventHandler(this@NewEditConfirmationDialog)) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.showAndFixDialog()
    }

    /**
     * Runs on each OK emission. It requests the navigation and queues the close event first, and
     * dismisses last.
     */
    private class CloseEventHandler(
        private val dialog: NewEditConfirmationDialog
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            dialog.globals.requestNavigation(R.id.action_close_main)
            postTask(CloseMainEvent(dialog))
            dialog.dismiss()
        }
    }

    /**
     * Runs on each cancel emission and only closes the dialog, leaving navigation and tracks
     * untouched.
     */
    private class DismissEventHandler(
        private val dialog: NewEditConfirmationDialog
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            dialog.dismiss()
        }
    }
}
