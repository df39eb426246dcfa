/*
 * Shows the about screen bound to AboutVm and turns the view model's one-shot events into actions.
 * An OSS licenses event opens the licenses activity, and a close event navigates up. The back
 * button is routed into the same close event rather than navigating directly, so both ways of
 * leaving share the collector's navigateUp. Both collectors are launched in onCreateView.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.ixvinix.visualizationvideomaker.R
import databinding.AboutFragmentBinding
import util.FlowCollectHelper
import util.LifecycleHelper
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import base.BaseFragment

class AboutFragment : BaseFragment() {

    private lateinit var binding: AboutFragmentBinding
    private val viewModel by viewModels<AboutVm>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        LifecycleHelper.onBackPressed(this, viewLifecycleOwner) {
            // Back emits into closeEvents instead of navigating here, so leaving by back and any
            // other closeEvents emission end in the same navigateUp below.
            FlowCollectHelper.emitIn(viewModel.closeEvents, viewModel.viewModelScope)
        }

        binding = DataBindingUtil.inflate<AboutFragmentBinding>(
            inflater, R.layout.about_fragment, container, false).apply {
            // With a lifecycle owner set, bindings to the view model's StateFlow fields can update
            // while the view is alive.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@AboutFragment.viewModel
        }

        // receive events from viewModel
        FlowCollectHelper.scopeOf(this).launch {
            viewModel.ossLicenseEvents.collect {
                // The licenses list opens as a separate activity, so this screen stays beneath it
                // and is shown again on return.
                startActivity(Intent(requireContext(),
                    OssLicensesMenuActivity::class.java))
            }
        }
        FlowCollectHelper.scopeOf(this).launch {
            viewModel.closeEvents.collect {
                // Pops this screen from the navigation back stack.
                findNavController().navigateUp()
            }
        }

        return binding.root
    }

}
