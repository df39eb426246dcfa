/*
 * Shows a screen for picking images, with a grid of groups and a grid of media items. Both grids
 * take their data from flows in ImagePickerVm, and a further flow decides which grid is visible
 * from whether a group is selected. The view model is kept across view recreation, but the binding
 * and adapters are rebuilt in every onCreateView and their adapters are detached in onDestroyView.
 * Each onResume starts a new scan, and a show event closes the screen by navigating up.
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
import bc.FragmentImagePickerBinding
import com.ixvinix.visualizationvideomaker.R
import kotlinx.coroutines.launch
import sd.addBackPressedCallback
import yd.BaseFragment
import yd.GroupAdapter
import yd.MediaAdapter

class ImagePickerFragment : BaseFragment() {
    private val viewModel by viewModels<ImagePickerVm>()

    private lateinit var binding: FragmentImagePickerBinding

    private lateinit var adapterGroup: GroupAdapter
    private lateinit var adapterMedia: MediaAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses are routed to the view model, which clears the selected group instead of
        // this fragment handling them.
        addBackPressedCallback(this, viewLifecycleOwner) {
            viewModel.deleteSelectedGroup()
        }

        // trackIndex
        val trackIndex = arguments?.getInt("track_id") ?: 0
        // The argument is applied only while position is still 0, so a value the view model
        // already holds is kept when the view is recreated.
        if (viewModel.position == 0) viewModel.position = trackIndex

        // binding
        binding = DataBindingUtil.inflate(inflater, R.layout.image_picker_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        // init views
        binding.emptyView.visibility = View.GONE
        binding.swipeRefresh.distanceToTriggerSync = 500

        // init recycler view
        adapterGroup = GroupAdapter(viewLifecycleOwner)
        adapterMedia = MediaAdapter(this, viewLifecycleOwner)

        binding.rvGroupList.apply {
            // Columns are the screen width in dp divided by 380 and rounded, with a floor of 1:
            // 800dp gives 2, and 150dp rounds to 0 and becomes 1.
            layoutManager = GridLayoutManager(
                requireContext(),
                maxOf(1, kotlin
                    .math.round(resources.configuration.screenWidthDp / 380F).toInt()))
            adapter = adapterGroup
        }
        binding.rvMediaList.apply {
            // Columns are the width in dp divided by 120, rounded and clamped to 3..8: 360dp gives
            // 3, and 1200dp gives 10, which is clamped to 8.
            layoutManager = GridLayoutManager(
                requireContext(),
                kotlin.math.round(resources.configuration.screenWidthDp / 120F).toInt().coerceIn(3, 8))
            adapter = adapterMedia
        }

        // scan standby
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.scanEvents.collect { scanning ->
                binding.swipeRefresh.isRefreshing = scanning
            }
        }

        // item(group) state
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.groupItems.collect { groups ->
                binding.rvGroupList.visibility = if (groups.isEmpty()) {
                    View.GONE
                } else View.VISIBLE
                adapterGroup.items = groups
            }
        }

        // item(media) state
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.allMedia.collect { media ->
                binding.rvMediaList.visibility = if (media.isEmpty()) {
                    View.GONE
                } else View.VISIBLE
                adapterMedia.media = media
            }
        }

        // image picker state
        viewLifecycleOwner.lifecycleScope.launch {
            // This reads the current groupSelected value on each name change, so it can override
            // the visibility set by the two collectors above.
            viewModel.groupName.collect {
                if (viewModel.groupSelected.value) {
                    binding.rvGroupList.visibility = View.GONE
                    binding.rvMediaList.visibility = View.VISIBLE
                } else {
                    binding.rvGroupList.visibility = View.VISIBLE
                    binding.rvMediaList.visibility = View.GONE
                    // リストの状態をリセットする
                    binding.rvMediaList.adapter = null
                    adapterMedia.media = listOf()
                    binding.rvMediaList.adapter = adapterMedia
                }
            }
        }

        // viewEvent
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showEvents.collect {
                findNavController().navigateUp()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapters lets the destroyed views be released while the fragment itself
        // lives on.
        binding.rvGroupList.adapter = null
        binding.rvMediaList.adapter = null
    }

    override fun onResume() {
        super.onResume()
        // This rescans on every return to the screen, so changes made elsewhere are picked up.
        viewModel.scan()
    }

}
