/*
 * Shows an audio picker with two grids: one of groups and, once a group is selected, one of the
 * media in that group. The data-bound layout gets the view model, then several view-model flows
 * are collected on the view lifecycle scope to drive the refresh spinner, the grid contents and
 * which grid is visible. A change of selected group swaps the visible grid, and any refresh
 * request navigates back. Every resume asks the view model to rescan.
 */
package com.ixvinix.visualizationvideomaker.ui.picker_media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.ixvinix.visualizationvideomaker.R
import databinding.AudioPickerFragmentBinding
import picker.BaseFragment
import picker.GroupAdapter
import picker.MediaAdapter
import util.onBackPressed
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.round

class AudioPickerFragment : BaseFragment() {

    lateinit var adapterGroup: GroupAdapter

    lateinit var adapterMedia: MediaAdapter

    private val vm: AudioPickerVm by viewModels()

    private lateinit var binding: AudioPickerFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        onBackPressed(viewLifecycleOwner) {
            vm.onBack()
        }

        // A missing argument or bundle gives 0, and it is copied only while the view model still
        // holds 0, so a view model kept across view recreation keeps its track.
        val trackId = arguments?.getInt("track_id") ?: 0
        if (vm.trackId == 0) {
            vm.trackId = trackId
        }

        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.audio_picker_fragment,
                container,
                false
            )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = vm

        binding.emptyView.visibility = View.GONE
        // Makes the pull gesture travel further before a refresh starts.
        binding.swipeRefreshLayout.setDistanceToTriggerSync(500)

        adapterGroup = GroupAdapter(viewLifecycleOwner)
        adapterMedia = MediaAdapter(this, viewLifecycleOwner)

        with(binding.rvGroupList) {
            // One column per 380 units of screen width, at least one
            layoutManager =
                GridLayoutManager(
                    W(),
                    max(
                        1,
                        round(vm.container.screen.widthDp() / 380f).toInt()
                    )
                )
            adapter = adapterGroup
        }

        with(binding.rvMediaList) {
            // Same column rule as the group grid: a width of 800 gives 800 / 380 ≈ 2.1, rounded to
            // 2 columns, while 150 rounds to 0 and is raised to 1.
            layoutManager =
                GridLayoutManager(
                    W(),
                    max(
                        1,
                        round(vm.container.screen.widthDp() / 380f).toInt()
                    )
                )
            adapter = adapterMedia
        }

        // Every collector runs on the view lifecycle scope, so it stops with the view and never
        // touches a binding from a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.scanRequests.collect {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // An empty group list hides that grid rather than showing an empty one.
            vm.groupItems.collect {
                binding.rvGroupList.visibility =
                    when {
                        it.isEmpty() -> View.GONE
                        else -> View.VISIBLE
                    }
                adapterGroup.items = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            vm.filteredItems.collect {
                binding.rvMediaList.visibility =
                    when {
                        it.isEmpty() -> View.GONE
                        else -> View.VISIBLE
                    }
                adapterMedia.items = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            vm.selectedGroup.collect {
                // The branch uses the current value of hasGroupSelected, not the emitted group
                // itself.
                when (vm.hasGroupSelected.value) {
                    true -> {
                        binding.rvGroupList.visibility = View.GONE
                        binding.rvMediaList.visibility = View.VISIBLE
                    }
                    false -> {
                        binding.rvGroupList.visibility = View.VISIBLE
                        binding.rvMediaList.visibility = View.GONE
                        // With no group selected, the previous group's media are cleared and the
                        // same adapter is reattached, so the grid starts empty for the next
                        // choice.
                        binding.rvMediaList.adapter = null
                        adapterMedia.items = listOf()
                        binding.rvMediaList.adapter = adapterMedia
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The emitted value is ignored; each emission navigates up.
            vm.refreshRequests.collect {
                findNavController().navigateUp()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapters are fields that outlive the view, so they are detached here from the
        // destroyed lists.
        binding.rvGroupList.adapter = null
        binding.rvMediaList.adapter = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, including returning from another screen.
        vm.rescan()
    }
}
