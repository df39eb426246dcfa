package com.ixvinix.visualizationvideomaker.ui.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.ixvinix.visualizationvideomaker.R
import app.databinding.SimpleEditBgImageBaseBinding
import app.simple.BgImageFragmentBase
import kotlinx.coroutines.launch
import listener.CheckedListener

/**
 * Fragment showing background image settings
 */
class SimpleEditBgImageFragment : BgImageFragmentBase() {

    private val viewModel: SimpleEditBgImageVm by viewModels()

    private lateinit var binding: SimpleEditBgImageBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SimpleEditBgImageBaseBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.toggleGroup.addOnCheckedListener(CheckedListener(1, this))
        // Collection stops when the view is destroyed, so it never touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.enabledFlow.collect {
                (binding.checkButton as? MaterialButton)?.isChecked = it
            }
        }
        // Keeps the current editor when none is selected; the source is read only after this so it
        // matches the chosen editor.
        viewModel.project.adManager.selectedEditor()?.let { viewModel.editor = it }
        viewModel.source = viewModel.editor.track().source
        viewModel.update()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The group is kept by the binding past this point, so listeners that hold this fragment
        // are removed.
        binding.toggleGroup.clearListeners()
    }

    override fun onResume() {
        super.onResume()
        viewModel.project.adManager.resume()
    }

    override fun onPause() {
        super.onPause()
        // Saves before deactivating so the last slider values are written while the editor is
        // still active.
        viewModel.editor.save()
        viewModel.pl.notifyBooleanEvent(false)
        viewModel.project.onScreenChanged("SimpleEditBgImageFragment")
    }
}
