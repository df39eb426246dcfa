/*
 * Hosts a list of simple-edit rows in a RecyclerView, backed by a view model shared across the
 * navigation graph. onCreateView binds the view model to the layout and streams each
 * requestChannel emission into the adapter's list. The current project is auto-saved when the
 * fragment pauses, and captions are refreshed when it resumes.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvinix.visualizationvideomaker.R
import app.databinding.SimpleEditCaptionBinding5
import kotlinx.coroutines.launch
import app.simple.CaptionFragmentBase
import app.simple.SimpleEditAdapter

class SimpleEditCaptionFragment : CaptionFragmentBase() {
    companion object {
        const val INITIAL_STATE = 0
    }

    // Scoped to the navigation graph's back stack entry, created with this fragment's default factory.
    val viewModel: SimpleEditCaptionVm by navGraphViewModels(R.id.nav_simple_edit_caption) {
        defaultViewModelProviderFactory
    }

    lateinit var adapter: SimpleEditAdapter
    lateinit var binding: SimpleEditCaptionBinding5

    // Inflate (i.e. prepare) a View from a layout XML file.
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SimpleEditCaptionBinding5.inflate(inflater)
        // Ties binding updates to the view's lifecycle rather than the fragment's, which can
        // outlive its view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        adapter = SimpleEditAdapter(viewLifecycleOwner, viewModel)
        val layout = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layout
        binding.recyclerView.adapter = adapter

        // Launched in the view's scope, so collection stops when the view is destroyed and a
        // recreated view starts one fresh collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.requestChannel.collect { adapter.list = it }
        }

        return binding.root
    }

    // Detach the adapter from the RecyclerView when the view is destroyed.
    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter was given viewLifecycleOwner, so clearing it here drops the RecyclerView's
        // hold on that destroyed view's owner.
        binding.recyclerView.adapter = null
    }

    override fun onPause() {
        super.onPause()

        // Saves whenever the screen leaves the foreground, so edits persist if the process is
        // later killed.
        viewModel.pl.adManager.autoSaveCurrent()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including returns from other screens, so the list reflects changes
        // made elsewhere.
        viewModel.refreshCaptions()
        viewModel.pl.onScreenChanged("SimpleEditCaptionFragment")
    }
}
