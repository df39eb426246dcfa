/*
 * Shows the track rows in a RecyclerView bound to a TrackListVm, and keeps that view model's
 * activity and permission flags in step with the fragment's lifecycle. onCreateView inflates the
 * binding, wires the adapter and its touch helper, and copies each emitted tracks list into the
 * adapter while the list is not hidden. A task posted to the main thread starts the view model's
 * list loading and observing coroutines, at most once per view model. onResume marks the screen
 * active and recomputes hasPermission from the permissions the running Android version needs, and
 * onPause clears the active flag.
 */
package com.ixvinix.visualizationvideomaker.ui.tracks

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TrackListBinding
import kotlinx.coroutines.launch
import app.billing.prefs.isAndroid11OrLater
import app.billing.prefs.isAndroid13OrLater
import base.BaseFragment
import app.trackitems.TrackListAdapter
import app.trackitems.initializeTrackList
import app.trackitems.observeTrackList
import app.ui.checkPermissions
import app.ui2.PermissionResult

class TrackListFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val viewModel: TrackListVm by viewModels()
    private lateinit var binding: TrackListBinding
    private lateinit var adapter: TrackListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.pl.adManager.onTrackListCreated()

        // data binding
        binding = TrackListBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        // track list
        adapter = TrackListAdapter(this, viewLifecycleOwner, viewModel)
        binding.trackList.layoutManager = LinearLayoutManager(requireContext())
        binding.trackList.adapter = adapter
        adapter.itemTouchHelper.attachToRecyclerView(binding.trackList)
        binding.trackList.addItemDecoration(adapter.itemTouchHelper)

        // subscribe data
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tracks.collect {
                // An emission that arrives while isHidden is true is dropped, not queued, so the
                // adapter catches up only with the next emission after isHidden turns false.
                if (!viewModel.isHidden.value) {
                    adapter.list = it
                }
            }
        }

        // initialize
        Handler(Looper.getMainLooper()).post {
            viewModel.apply {
                // started lives in the view model, so a recreated view does not launch a second
                // pair of jobs, and both jobs run in viewModelScope, outliving this view.
                if (!started) {
                    started = true
                    viewModelScope.launch {
                        initializeTrackList(this@apply)
                    }
                    viewModelScope.launch {
                        observeTrackList(this@apply)
                    }
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter, which was built with this view's lifecycle owner, from the
        // destroyed view's list.
        binding.trackList.adapter = null
    }

    override fun onPause() {
        super.onPause()
        viewModel.isActive.value = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.pl.onScreenChanged("")
        viewModel.isActive.value = true

        // Android 13 and later ask for the three media permissions, 11 and 12 only for reading
        // storage, and older versions for reading and writing storage.
        val required = if (isAndroid13OrLater()) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO,
            )
        } else if (isAndroid11OrLater()) {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        }
        // True only when no result is other than Granted, so a single denied permission gives
        // false.
        viewModel.hasPermission.value =
            requireActivity().checkPermissions(required).none { it.status != PermissionResult.Status.Granted }
    }
}
