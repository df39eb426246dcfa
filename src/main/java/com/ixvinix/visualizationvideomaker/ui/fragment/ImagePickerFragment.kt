/*
 * Shows a two-level image picker: a grid of groups and a grid of media inside the chosen group,
 * with crossfades between the two. The view model's bucketItems flow feeds whichever adapter
 * matches selectedBucket, where -1 means the group level. Scan state drives the swipe-refresh
 * spinner, and onResume starts a new scan when none is running. Back presses go to the view model,
 * and its dismissEvent pops this screen off the navigation stack.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.databinding.ImagePickerFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.round
import kotlinx.coroutines.launch
import util.AnimationHelper
import util.BackPressHelper
import util.LifecycleHelper
import repository.ColumnsRepository
import picker.GroupFadeInEnd
import picker.GroupFadeInStart
import picker.GroupFadeOutEnd
import picker.GroupFadeOutStart
import picker.ImagePickerAdapter
import picker.MediaFadeInEnd
import picker.MediaFadeInStart
import picker.MediaFadeOutEnd
import picker.MediaFadeOutStart
import decoration.SpaceItemDecoration

/**
 * Hilt fills columnsRepository while the fragment attaches, so it is ready by the time
 * onCreateView reads it.
 */
@AndroidEntryPoint
class ImagePickerFragment : Fragment() {

    @Inject
    lateinit var columnsRepository: ColumnsRepository

    companion object {
        /**
         * With true, the group grid animates out and the media grid animates in; with false, the
         * reverse happens.
         */
        private fun crossfadeLists(fragment: ImagePickerFragment, showImageList: Boolean) {
            if (showImageList) {
                AnimationHelper.animate(
                    fragment.binding.rvGroupList, R.anim.start_out, true,
                    GroupFadeOutStart, GroupFadeOutEnd)
                AnimationHelper.animate(
                    fragment.binding.rvMediaList, R.anim.end_in, false,
                    MediaFadeInStart, MediaFadeInEnd)
            } else {
                AnimationHelper.animate(
                    fragment.binding.rvGroupList, R.anim.start_in, false,
                    GroupFadeInStart, GroupFadeInEnd)
                AnimationHelper.animate(
                    fragment.binding.rvMediaList, R.anim.end_out, true,
                    MediaFadeOutStart, MediaFadeOutEnd(fragment))
            }
        }
    }

    /**
     * The viewModels() delegate keeps this instance across configuration changes, so its state
     * outlives the view.
     */
    private val viewModel: ImagePickerVm by viewModels()
    private lateinit var binding: ImagePickerFragmentBinding

    private lateinit var adapterGroup: ImagePickerAdapter
    private lateinit var adapterMedia: ImagePickerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The callback is tied to the view's lifecycle, so it is removed together with the view.
        BackPressHelper.addCallback(this, viewLifecycleOwner) { viewModel.onBack() }
        val trackId = arguments?.getInt("track_id") ?: 0
        // The track id is only taken from the arguments while the view model still holds 0, so a
        // value kept across recreation is not overwritten. A missing argument gives 0.
        if (viewModel.currentTrackId == 0) {
            viewModel.currentTrackId = trackId
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.image_picker_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.loadingView.visibility = View.GONE
        binding.swipeRefresh.setDistanceToTriggerSync(500)

        // Both lists use the same adapter type, but each needs its own instance because each is
        // submitted a different list.
        adapterGroup = ImagePickerAdapter(this, viewLifecycleOwner)
        adapterMedia = ImagePickerAdapter(this, viewLifecycleOwner)

        // Each spacing value is halved, and initialize uses that half both as list padding and as
        // the SpaceItemDecoration rect. The media grid does the same with its own dimensions. Its
        // column count is the width divided by 146 and rounded: 360 dp gives 2.47, which rounds to
        // 2 and is raised to 3; 1200 dp gives 8.2, which rounds to 8.
        binding.rvGroupList.initialize(adapterGroup,
            columnsRepository.groupSpanCount(), viewModel.globals.context.resources.getDimensionPixelSize(
            R.dimen.media_picker_h_space).div(2), viewModel.globals.context.resources.getDimensionPixelSize(
                R.dimen.media_picker_v_space) / 2)

        // Column count follows the available width, limited to 3..8
        binding.rvMediaList.initialize(adapterMedia,
            round(columnsRepository.screenWidthDp() / 146f).toInt().coerceIn(3, 8), viewModel.globals.context.resources
            .getDimensionPixelSize(
            R.dimen.image_picker_h_space).div(2), viewModel.globals.context.resources
            .getDimensionPixelSize(R.dimen.image_picker_v_space) / 2)

        LifecycleHelper.viewScope(this).launch {
            viewModel.scanEvent.collect { binding.swipeRefresh.isRefreshing = it }
        }

        // The same flow fills either list, chosen by selectedBucket at the time of each emission.
        // A list is hidden whenever its items are empty.
        LifecycleHelper.viewScope(this).launch { viewModel.bucketItems.collect {
            if (viewModel.selectedBucket.value == -1) {
                binding.rvGroupList.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                adapterGroup.submitList(it)
            } else {
                binding.rvMediaList.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                adapterMedia.submitList(it)
            }
        } }

        // At the group level with no scan running, both lists are hidden. During a scan, the media
        // list fades out and the groups fade back in. Any other value switches to the media list.
        LifecycleHelper.viewScope(this).launch { viewModel.selectedBucket.collect {
            if (it == -1) {
                if (!viewModel.isScanning) {
                    binding.rvGroupList.visibility = View.GONE
                    binding.rvMediaList.visibility = View.GONE
                } else crossfadeLists(this@ImagePickerFragment, false)
            } else crossfadeLists(this@ImagePickerFragment, true)
        } }

        LifecycleHelper.viewScope(this).launch { viewModel.dismissEvent.collect { findNavController().navigateUp() } }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A scan starts on each resume unless one is already in progress, so returning to the
        // screen refreshes the groups.
        if (!viewModel.isScanning) viewModel.scanASync()
    }

    /**
     * The same h and v values pad the list and space its items, and the grid gets the given column
     * count.
     */
    private fun RecyclerView.initialize(
        adapter: ImagePickerAdapter, spanCount: Int, h: Int, v: Int) {
        setPadding(h, v, h, v)
        addItemDecoration(SpaceItemDecoration(Rect(h, v, h, v)))
        layoutManager = GridLayoutManager(requireContext(), spanCount)
        this.adapter = adapter
    }
}
