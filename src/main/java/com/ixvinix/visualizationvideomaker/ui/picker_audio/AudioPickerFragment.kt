/*
 * Shows an audio picker with five list tabs (all, history, folder, album, artist), each with its
 * own grid RecyclerView, plus a horizontal strip of selection indicators. onCreateView reads the
 * navigation arguments into the view model and wires the chip group so that changing the chip
 * switches the target list type and triggers a refresh. It also starts coroutines that push
 * view-model flows into the adapters, the scroll position, the status views and navigation.
 * Several of these flows are one-shot: the collector sets the value back to null after handling
 * it. onResume rechecks storage permissions and, before the first fetch, checks the chip for the
 * current type; onDestroyView detaches the adapters and the listener.
 */
package com.ixvinix.visualizationvideomaker.ui.picker_audio

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.postDelayed
import com.ixvinix.visualizationvideomaker.R
import app.billing.prefs.SdkVersionChecks as SdkVersions
import app.databinding.AudioPickerFragmentBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.media.MediaFilter
import app.medialist.AudioListType as MediaListType
import app.picker.AudioPickerAdapter
import app.picker.MediaAdapter
import base.BaseFragment
import app.ui.observeOnce
import app.ui.PermissionChecker
import app.ui2.isGranted
import timber.log.Timber

class AudioPickerFragment : BaseFragment() {

    private val viewModel: AudioPickerVm by viewModels()

    companion object {
        // Sentinel for "no track id". It is the fallback when there are no arguments, and it shows
        // whether the view model already holds an id.
        const val UNSET = 0
    }

    private lateinit var binding: AudioPickerFragmentBinding
    private lateinit var indicatorAdapter: AudioPickerAdapter

    /**
     * Maps each list type to its grid. It is filled in onCreateView and used to route incoming
     * items and scroll requests to the matching list.
     */
    private val listViews = mutableMapOf<MediaListType, RecyclerView>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        observeOnce(this, viewLifecycleOwner) {
            viewModel.isSelectionExecuted.value = false
        }

        // Bundle.getInt returns 0 for a missing key, which equals UNSET, so a missing "track_id"
        // also counts as unset.
        val trackId = arguments?.getInt("track_id") ?: UNSET
        viewModel.run {
            // The argument is adopted only while the view model has no id, so a view model that
            // outlives a view recreation keeps its current id.
            if (selectableTrackId == UNSET)
                selectableTrackId = trackId
        }

        viewModel.title = arguments?.getString("title") ?: getString(R.string.select_audio)

        // MediaListType.valueOf throws for a name with no matching constant. The throwable is
        // logged, and the values set before it are kept.
        try {
            // When "media_list_type" is absent, firstPagePosition, targetMediaListType and
            // targetParam are not touched here.
            arguments?.getString("media_list_type")?.let {
                val type = MediaListType.valueOf(it)
                viewModel.run {
                    firstPagePosition = true
                    targetMediaListType.value = MediaListType.ALL
                }
                // Each sub-list case sets a filter only if its own parameter is present. For
                // example, FOLDER without "list_param_folder_path" leaves targetParam unchanged.
                // ALL and HISTORY set Unfiltered.
                when (type) {
                    MediaListType.FOLDER -> {
                        arguments?.getString("list_param_folder_path")?.let {
                            viewModel.targetParam =
                                MediaFilter.ByFolder(it)
                        }
                    }
                    MediaListType.ALBUM -> {
                        arguments?.getString("list_param_album")?.let {
                            viewModel.targetParam =
                                MediaFilter.ByAlbum(it)
                        }
                    }
                    MediaListType.ARTIST -> {
                        arguments?.getString("list_param_artist")?.let {
                            viewModel.targetParam =
                                MediaFilter.ByArtist(it)
                        }
                    }
                    else -> {
                        viewModel.targetParam = MediaFilter.Unfiltered
                    }
                }
            }
        } catch (e: Throwable) {
            Timber.d(e)
        }

        binding = AudioPickerFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVm(viewModel)

        // checkedIds.firstOrNull() picks the checked chip. An empty selection or an unknown id
        // yields null, and then neither statement below runs.
        binding.toggleButtonGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            val type = when (checkedIds.firstOrNull()) {
                R.id.listTypeAll -> MediaListType.ALL
                R.id.listTypeHistory -> MediaListType.HISTORY
                R.id.listTypeFolder -> MediaListType.FOLDER
                R.id.listTypeAlbum -> MediaListType.ALBUM
                R.id.listTypeArtist -> MediaListType.ARTIST
                else -> null
            }
            type?.let { viewModel.targetMediaListType.value = it }
            // The chosen list is stored as the next picker's first (a sub-list's is not) and loaded.
            type?.let { if (!viewModel.firstPagePosition) viewModel.settings.audioListType = it; viewModel.refreshListAsync(false) }
        }

        indicatorAdapter =
            AudioPickerAdapter(
                this,
                viewLifecycleOwner
            )
        // The indicators scroll sideways in a single row, unlike the grids below.
        binding.indicatorListView.layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL, false
            )
        binding.indicatorListView.adapter = indicatorAdapter

        with(listViews) {
            put(MediaListType.ALL, binding.rvListAll)
            put(MediaListType.HISTORY, binding.rvListHistory)
            put(MediaListType.FOLDER, binding.rvListFolder)
            put(MediaListType.ALBUM, binding.rvListAlbum)
            put(MediaListType.ARTIST, binding.rvListArtist)
        }

        // All five grids take the same span count from gridSettings.spanCountFolder(), and each
        // gets its own MediaAdapter instance.
        listViews.values.forEach {
            it.layoutManager = GridLayoutManager(
                requireContext(),
                viewModel.app.gridSettings.spanCountFolder()
            )
            it.adapter = MediaAdapter(
                this,
                viewLifecycleOwner
            )
        }

        // StateFlow observers
        viewLifecycleOwner.lifecycleScope.launch {
            // The status view is chosen by the target type at the moment each value arrives, so
            // switching tabs changes which view later values affect. The visibility change is
            // posted to that view's queue.
            viewModel.selectableTrackIds.collect { visible ->
                val view: View = when (viewModel.targetMediaListType.value) {
                    MediaListType.ALL -> binding.statusAll
                    MediaListType.HISTORY -> binding.statusHistory
                    MediaListType.FOLDER -> binding.statusFolder
                    MediaListType.ALBUM -> binding.statusAlbum
                    MediaListType.ARTIST -> binding.statusArtist
                }
                view.post {
                    view.isVisible = visible
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectionIndicators.collect {
                indicatorAdapter.currentList = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Setting the flow back to null consumes each batch, so filterNotNull skips it
            // afterwards. The items go to the grid named by it.type, which need not be the grid of
            // the current target type.
            viewModel.listItems.filterNotNull().collect {
                viewModel.listItems.value = null
                listViews[it.type]?.adapter?.let { adapter ->
                    if (adapter is MediaAdapter) adapter.currentList = it.items
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A scroll request applies to the grid of the current target type. An offset of 0 puts
            // that item at the top edge, and the request is dropped if that grid's layout manager
            // is not a GridLayoutManager.
            viewModel.scrollToPosition.filterNotNull().collect {
                viewModel.scrollToPosition.value = null
                listViews[viewModel.targetMediaListType.value]?.layoutManager?.let { layoutManager ->
                    if (layoutManager is GridLayoutManager)
                        layoutManager.scrollToPositionWithOffset(it, 0)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // true pops the back stack up to and including nav_audio_picker; false pops only the
            // top destination.
            viewModel.isSelectionExecuted.filterNotNull().collect { executed ->
                viewModel.isSelectionExecuted.value = null
                if (executed) {
                    findNavController().popBackStack(R.id.nav_audio_picker, true)
                } else {
                    findNavController().popBackStack()
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The permissions requested depend on the API level. Tiramisu and later ask for media
        // images, audio and video, scoped storage asks only for read, and older levels ask for
        // read and write.
        val permissions = PermissionChecker.checkPermissions(requireActivity(),
            when {
                SdkVersions.isAtLeastTiramisu() ->
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                SdkVersions.isScopedStorage() ->
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                else ->
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
            }
        )
        // On Tiramisu and later only the audio permission counts, so images granted with audio
        // denied gives false. Below scoped storage, both read and write must be granted.
        viewModel.hasStorageAccessPermission.value = when {
            SdkVersions.isAtLeastTiramisu() ->
                permissions.any { it.isGranted() && it.permission == Manifest.permission.READ_MEDIA_AUDIO }
            SdkVersions.isScopedStorage() ->
                permissions.any { it.isGranted() && it.permission == Manifest.permission.READ_EXTERNAL_STORAGE }
            else ->
                permissions.any { it.isGranted() && it.permission == Manifest.permission.READ_EXTERNAL_STORAGE }
                        && permissions.any { it.isGranted() && it.permission == Manifest.permission.WRITE_EXTERNAL_STORAGE }
        }

        // hasFetchedOnce is only read here, so this block runs on every resume until something
        // else sets that flag.
        if (viewModel.hasStorageAccessPermission.value == true && !viewModel.hasFetchedOnce) {
            // check the chip of the current list type after a short delay
            Handler(Looper.getMainLooper()).postDelayed(250L) {
                when (viewModel.targetMediaListType.value) {
                    MediaListType.ALL -> binding.toggleButtonGroup.check(R.id.listTypeAll)
                    MediaListType.HISTORY -> binding.toggleButtonGroup.check(R.id.listTypeHistory)
                    MediaListType.FOLDER -> binding.toggleButtonGroup.check(R.id.listTypeFolder)
                    MediaListType.ALBUM -> binding.toggleButtonGroup.check(R.id.listTypeAlbum)
                    MediaListType.ARTIST -> binding.toggleButtonGroup.check(R.id.listTypeArtist)
                }
                binding.toggleButtonGroup.isSelectionRequired = true // to prevent empty selection, set it after clicking
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapters and the listener drops the references that the views hold to
        // objects created for this view lifecycle once the view is destroyed.
        binding.indicatorListView.adapter = null
        listViews.values.forEach { it.adapter = null }
        binding.toggleButtonGroup.setOnCheckedStateChangeListener(null)
    }
}
