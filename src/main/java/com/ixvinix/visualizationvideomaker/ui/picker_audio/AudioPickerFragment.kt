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
import com.ixvinix.visualizationvideomaker.R
import app.billing.prefs.isAndroid11OrLater
import app.billing.prefs.isAndroid13OrLater
import app.databinding.AudioPickerBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.media.MediaFilter
import app.medialist.AudioListType
import app.picker.AudioPickerAdapter
import app.picker.MediaAdapter
import app.ui.checkPermissions
import app.ui.observeOnce
import app.ui2.FileExistence
import app.ui2.PermissionResult
import base.BaseFragment
import timber.log.Timber

class AudioPickerFragment : BaseFragment() {

    private val viewModel: AudioPickerVm by viewModels()

    companion object {
        const val UNSET = 0
    }

    private lateinit var binding: AudioPickerBinding
    private lateinit var indicatorAdapter: AudioPickerAdapter

    private val listViews = mutableMapOf<AudioListType, RecyclerView>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        observeOnce(viewLifecycleOwner) {
            // Back press is sent through the view model as a not-executed selection, so the
            // navigation happens in the collector below.
            viewModel.pickedEvent.value = false
        }

        val trackId = arguments?.getInt("track_id") ?: UNSET
        viewModel.run {
            // Only the first creation sets the track id, so a value the view model already holds
            // outlives view recreation and is not overwritten by the argument.
            if (this.trackId == UNSET)
                this.trackId = trackId
        }

        viewModel.title = arguments?.getString("title") ?: getString(R.string.select_audio)

        try {
            // An unknown name makes valueOf throw, and the catch below records the error and
            // leaves the view model's defaults as they are.
            arguments?.getString("media_list_type")?.let {
                val type = AudioListType.valueOf(it)
                viewModel.run {
                    // Whatever list type is passed in, the picker opens on ALL; the argument's
                    // type only decides which filter is placed in targetParam.
                    firstPagePosition = true
                    listType.value = AudioListType.ALL
                }
                when (type) {
                    AudioListType.FOLDER -> {
                        arguments?.getString("list_param_folder_path")?.let {
                            viewModel.filter =
                                MediaFilter.ByFolder(it)
                        }
                    }
                    AudioListType.ALBUM -> {
                        arguments?.getString("list_param_album")?.let {
                            viewModel.filter =
                                MediaFilter.ByAlbum(it)
                        }
                    }
                    AudioListType.ARTIST -> {
                        arguments?.getString("list_param_artist")?.let {
                            viewModel.filter =
                                MediaFilter.ByArtist(it)
                        }
                    }
                    else -> {
                        viewModel.filter = MediaFilter.Unfiltered
                    }
                }
            }
        } catch (e: Throwable) {
            Timber.d(e)
        }

        binding = AudioPickerBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVm(viewModel)

        binding.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            val type = when (checkedIds.firstOrNull()) {
                R.id.listTypeAll -> AudioListType.ALL
                R.id.listTypeHistory -> AudioListType.HISTORY
                R.id.listTypeFolder -> AudioListType.FOLDER
                R.id.listTypeAlbum -> AudioListType.ALBUM
                R.id.listTypeArtist -> AudioListType.ARTIST
                else -> null
            }
            type?.let {
                viewModel.listType.value = it
                viewModel.refreshListAsync(false)
            }
        }

        indicatorAdapter =
            AudioPickerAdapter(
                this,
                viewLifecycleOwner
            )
        binding.rvGroups.layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL, false
            )
        binding.rvGroups.adapter = indicatorAdapter

        with(listViews) {
            put(AudioListType.ALL, binding.rvListAll)
            put(AudioListType.HISTORY, binding.rvListHistory)
            put(AudioListType.FOLDER, binding.rvListFolder)
            put(AudioListType.ALBUM, binding.rvListAlbum)
            put(AudioListType.ARTIST, binding.rvListArtist)
        }

        listViews.values.forEach {
            // Column count is read once per view creation, so a changed setting takes effect the
            // next time the view is built.
            it.layoutManager = GridLayoutManager(
                requireContext(),
                viewModel.app.purchaseManager.getColumnCount()
            )
            it.adapter = MediaAdapter(
                this,
                viewLifecycleOwner
            )
        }

        // StateFlow observers
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.existence.collect { existence ->
                val visible = existence == FileExistence.NOT_EXISTS
                // One status text serves every list type.
                val view: View = binding.tvSearchText
                // Posted so the change is made on the view's next frame pass and not during the
                // collector's call.
                view.post {
                    view.isVisible = visible
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sectionHeaders.collect {
                indicatorAdapter.list = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateInfo.filterNotNull().collect {
                // The value is reset to null straight after it is read, so each list update is
                // applied once and is not replayed when the view is recreated and collection
                // starts again.
                viewModel.updateInfo.value = null
                listViews[it.type]?.adapter?.let { adapter ->
                    if (adapter is MediaAdapter) adapter.list = it.items
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.scrollToPosition.filterNotNull().collect {
                // Cleared right after use so a scroll request is carried out once; the scroll goes
                // to whichever list type is current when the request arrives, not the one that was
                // current when it was made.
                viewModel.scrollToPosition.value = null
                listViews[viewModel.listType.value]?.layoutManager?.let { layoutManager ->
                    if (layoutManager is GridLayoutManager)
                        layoutManager.scrollToPositionWithOffset(it, 0)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pickedEvent.filterNotNull().collect { executed ->
                viewModel.pickedEvent.value = null
                if (executed) {
                    // A finished selection pops the audio picker destination itself as well,
                    // leaving the whole picker flow; anything else, including the back-press
                    // callback's false, pops one entry.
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

        val permissions = requireActivity().checkPermissions(
            when {
                isAndroid13OrLater() ->
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                isAndroid11OrLater() ->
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
        viewModel.hasStorageAccessPermission.value = when {
            // On the newer media permissions only audio read access counts; the image and video
            // permissions are asked for but do not affect the result.
            isAndroid13OrLater() ->
                permissions.any { it.status == PermissionResult.Status.Granted && it.permission == Manifest.permission.READ_MEDIA_AUDIO }
            isAndroid11OrLater() ->
                permissions.any { it.status == PermissionResult.Status.Granted && it.permission == Manifest.permission.READ_EXTERNAL_STORAGE }
            else ->
                permissions.any { it.status == PermissionResult.Status.Granted && it.permission == Manifest.permission.READ_EXTERNAL_STORAGE }
                        && permissions.any { it.status == PermissionResult.Status.Granted && it.permission == Manifest.permission.WRITE_EXTERNAL_STORAGE }
        }

        // Only runs while nothing has been fetched yet and the audio permission is held, so
        // returning from the permission screen or from the background does not re-check the chip
        // and reset the list.
        if (viewModel.hasStorageAccessPermission.value == true && !viewModel.loadStarted) {
            // check the chip of the current list type after a short delay
            Handler(Looper.getMainLooper()).postDelayed({
                when (viewModel.listType.value) {
                    AudioListType.ALL -> binding.chipGroup.check(R.id.listTypeAll)
                    AudioListType.HISTORY -> binding.chipGroup.check(R.id.listTypeHistory)
                    AudioListType.FOLDER -> binding.chipGroup.check(R.id.listTypeFolder)
                    AudioListType.ALBUM -> binding.chipGroup.check(R.id.listTypeAlbum)
                    AudioListType.ARTIST -> binding.chipGroup.check(R.id.listTypeArtist)
                }
                // Selection-required is turned on only after the programmatic check, so the group
                // is never left with no chip selected once the initial type has been applied.
                binding.chipGroup.isSelectionRequired = true // to prevent empty selection, set it after clicking
            }, 250)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Adapters and the listener are detached so the destroyed view hierarchy holds no
        // reference to the adapters, which were built with this fragment.
        binding.rvGroups.adapter = null
        listViews.values.forEach { it.adapter = null }
        binding.chipGroup.setOnCheckedStateChangeListener(null)
    }
}
