/*
 * Hosts the main spectrum editing screen for one track, bound to the graph-scoped ZenviNiaVm and
 * set up from the track_id argument. A one-shot observer restores the track's active flag and
 * navigates back. The toggle listener lives from onCreateView to onDestroyView, and each resume
 * refreshes the model and records the screen name.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.ui.observeOnce
import com.ixvinix.visualizationvideomaker.R
import app.databinding.SpectrumEditBinding4
import dagger.hilt.android.AndroidEntryPoint
import zenvinia.HiltSpectrumFragmentBase
import zenvinia.ToggleCheckedListener

@AndroidEntryPoint
class ZenviNia0Fragment: HiltSpectrumFragmentBase() {

    companion object {
        /** The track index used when the arguments carry no track_id. */
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: SpectrumEditBinding4

    val viewModel: ZenviNiaVm by hiltNavGraphViewModels(R.id.nav_edit_spectrum)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Restore the track's saved state before leaving the editor
        observeOnce(viewLifecycleOwner) {
            val track = viewModel.track
            track.setActive(track.wasActive)
            viewModel.main.navigateBack(true)
        }

        binding = SpectrumEditBinding4.inflate(inflater, null, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Delete is hidden on this screen; the safe calls do nothing if the toolbar has no menu or
        // no such item.
        binding.toolbar.menu?.findItem(R.id.menu_delete_track)?.setVisible(false)

        // The saved flag is applied before the listener is attached, so this initial check is not
        // reported back through it.
        if (viewModel.main.showEditBoundary.value)
            binding.toggleGroup.check(R.id.show_edit_boundary)
        binding.toggleGroup.addOnButtonCheckedListener(ToggleCheckedListener(0, this))

        // ViewModelを初期化
        val trackId = arguments?.getInt("track_id") ?: 0
        viewModel.setup(trackId)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.toggleGroup.clearOnButtonCheckedListeners()
    }

    override fun onResume() {
        super.onResume()

        viewModel.refresh()
        viewModel.main.setCurrentScreen("EditSpectrum0Fragment")
    }
}
