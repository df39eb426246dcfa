package com.ixvinix.visualizationvideomaker.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ixvinix.visualizationvideomaker.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.AudioPickerFragmentBinding
import decoration.SpacingDecoration
import extensions.dimenPx
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.round
import kotlinx.coroutines.launch
import picker.BaseMediaPickerFragment
import picker.MediaPickerAdapter
import repository.ColumnsRepository
import util.addBackHandler
import util.animateList

/**
 * Media picker for audio files, with two grids: a list of groups and, once a group is selected,
 * the audio items in it.
 */
@AndroidEntryPoint
class AudioPickerFragment : BaseMediaPickerFragment() {
    lateinit var binding: AudioPickerFragmentBinding
    lateinit var adapterGroup: MediaPickerAdapter
    lateinit var adapterMedia: MediaPickerAdapter
    @Inject
    lateinit var columnsRepository: ColumnsRepository

    val viewModel by viewModels<AudioPickerVm>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val lifecycleOwner = viewLifecycleOwner

        // Let the view model handle the back key.
        addBackHandler(lifecycleOwner) { viewModel.handleBack() }

        // Set trackId from the arguments unless the view model already has one.
        val trackId = arguments?.getInt("track_id") ?: 0
        // A nonzero trackId survives configuration changes in the view model, so arguments only
        // seed it the first time; a missing argument leaves it at 0.
        if (viewModel.trackId == 0) {
            viewModel.trackId = trackId
        }

        // Data binding.
        val binding = DataBindingUtil.inflate<AudioPickerFragmentBinding>(
            inflater, R.layout.audio_picker_fragment, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        binding.emptyView.visibility = View.GONE
        binding.swipeRefresh.setDistanceToTriggerSync(500) // require a longer pull before refreshing
        this.binding = binding

        // Adapter for the list of audio groups to pick.
        this.adapterGroup = MediaPickerAdapter(this@AudioPickerFragment, lifecycleOwner,
            this.lifecycleScope)
        // Adapter for the list of audios to pick from.
        this.adapterMedia = MediaPickerAdapter(this@AudioPickerFragment, lifecycleOwner,
            this.lifecycleScope)

        // Apply RecyclerView for audio group list.
        binding.rvGroupList.apply {
            // Half the spacing goes on the RecyclerView padding and half on each item, so the gap
            // between items and at the outer edges both come out at the full dimension. For
            // example, a 16 px dimension gives 8 px of padding plus 8 px per item.
            val hSpace = dimenPx(viewModel.env.context, R.dimen.media_picker_h_space) / 2
            val vSpace = dimenPx(viewModel.env.context, R.dimen.media_picker_v_space) / 2
            setPadding(hSpace, vSpace, hSpace, vSpace)
            addItemDecoration(
                SpacingDecoration(Rect(hSpace, vSpace, hSpace, vSpace))
            )
            // The group grid takes its span count as stored; the audio grid below derives its span
            // count from the screen width.
            layoutManager = GridLayoutManager(requireContext(), columnsRepository.groupSpanCount)
            adapter = adapterGroup
        }

        // Apply RecyclerView for audio list.
        binding.rvMediaList.apply {
            // This uses the same half-spacing scheme as the group grid.
            val hSpace = dimenPx(viewModel.env.context, R.dimen.media_picker_h_space) / 2
            val vSpace = dimenPx(viewModel.env.context, R.dimen.media_picker_v_space) / 2
            setPadding(hSpace, vSpace, hSpace, vSpace)
            addItemDecoration(
                SpacingDecoration(Rect(hSpace, vSpace, hSpace, vSpace))
            )
            // One column per roughly 380 units of width, at least one.
            layoutManager = GridLayoutManager(
                requireContext(), max(1, round(columnsRepository.screenWidthDp / 380f).toInt())
            )
            adapter = adapterMedia
        }

        // Observe changes on View models's state, and update UI if needed.
        // loadingState: shows or hides the refresh indicator.
        lifecycleOwner.lifecycleScope.launch {
            // These collectors run on the view's lifecycleScope, so they end together with the
            // binding's view at onDestroyView.
            viewModel.loadingState.collect(LoadingStateObserver(this@AudioPickerFragment))
        }
        // visibleItems: Observes the state of data to show in the list RecyclerView.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.visibleItems.collect(MediaListObserver(this@AudioPickerFragment))
        }
        // selectedBucketId: -1 means group list mode, anything else means audio list mode.
        //     Switching modes invokes toggleListAnimation() to swap the visible list.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.selectedBucketId.collect(EmptyStateObserver(this@AudioPickerFragment))
        }

        // Handle close event to navigate up.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.closeEvents.collect(NavigateBackObserver(this@AudioPickerFragment))
        }

        return binding.root
    }

    /**
     * The scan is started on each start unless one is already running, so returning to the screen
     * rescans.
     */
    override fun onStart() {
        super.onStart()
        if (!viewModel.scanning) {
            viewModel.startScan()
        }
    }

    companion object {
        @JvmStatic
        fun toggleListAnimation(audioPickerFragment: AudioPickerFragment, toMediaList: Boolean) {
            if (toMediaList) {
                // Hide group list, show audio list.
                audioPickerFragment.binding.rvGroupList.animateList(
                    R.anim.start_out, true, {}, {})
                audioPickerFragment.binding.rvMediaList.animateList(
                    R.anim.end_in, false, {}, {})
            } else {
                // Show group list, hide audio list.
                audioPickerFragment.binding.rvGroupList.animateList(
                    R.anim.start_in, false, {}, {})
                audioPickerFragment.binding.rvMediaList.animateList(
                    R.anim.end_out, true, {}, { audioPickerFragment.adapterMedia.submitList(emptyList()) })
            }
        }
    }
}
