/*
 * Shows a media picker with three grids (all items, history, folders), switched by a chip group
 * and driven by ImagePickerVm. onCreateView copies navigation arguments into the view model, binds
 * the layout, wires the chip listener and one adapter per grid, then starts three collectors tied
 * to the view lifecycle. Those collectors push loading state to the visible swipe-refresh layout,
 * hand list updates to the matching adapter, and turn pending actions into back navigation.
 * onResume checks the media permissions for the SDK level, stores the result in isRefreshing, and
 * may restore the saved chip after a delay.
 */
package com.ixvinix.visualizationvideomaker.ui.picker_image

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.ixvinix.visualizationvideomaker.R
import androidx.core.os.postDelayed
import app.ui.observeOnce
import app.ui.PermissionChecker
import app.billing.prefs.SdkVersionChecks
import app.databinding.ImagePickerBindingBase
import app.medialist.ImageListType as MediaListType
import logging.Logger
import ui.BaseHiltFragment
import ui.FolderGridAdapter
import ui.MediaGridAdapter
import ui.SwipeRefreshRunnable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ImagePickerFragment: BaseHiltFragment() {
  
  private val viewModel by viewModels<ImagePickerVm>()
  private lateinit var binding: ImagePickerBindingBase
  private lateinit var listAllAdapter: MediaGridAdapter
  private lateinit var listHistoryAdapter: MediaGridAdapter
  private lateinit var listFoldersAdapter: FolderGridAdapter
  
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    observeOnce(viewLifecycleOwner) {
      viewModel.removeSelectedItem()
    }
    
    // A missing argument gives 0; the argument is copied only while selectedIndex is still 0, so a
    // value the view model kept across view recreation is not overwritten.
    val currentTrackId = arguments?.getInt("track_id") ?: 0
    if (viewModel.selectedIndex == 0) viewModel.selectedIndex = currentTrackId
    
    val displayName = arguments?.getString("title") ?: getString(R.string.select_image)
    viewModel.displayName = displayName
    
    // valueOf throws for a name that is not a list type; the error is only logged, and the view
    // model state set before the failing line stays as it is.
    try {
      val listTypeStr = arguments?.getString("media_list_type")
      if (listTypeStr != null) {
        val listType = MediaListType.valueOf(listTypeStr)
        viewModel.isLoaded = true
        // The filter is reset to ALL whatever type was passed; the type only decides folderPath,
        // which is taken from the arguments for FOLDER and cleared for any other type.
        viewModel.filterType.value = MediaListType.ALL
        when (listType) {
          MediaListType.FOLDER -> {
            val folderPath = arguments?.getString("list_param_folder_path")
            if (folderPath != null) viewModel.folderPath = folderPath
          }
          else -> viewModel.folderPath = ""
        }
      }
    } catch (e: Throwable) {
      Logger.logger.d(e)
    }
    
    binding = ImagePickerBindingBase.inflate(inflater)
    binding.lifecycleOwner = viewLifecycleOwner
    binding.vm = viewModel
    
    binding.hiddenView.visibility = View.GONE
    binding.filterChipGroup.setOnCheckedStateChangeListener { _, _ ->
    
      // The checked chip is the list shown: it is kept as the setting and its list loaded.
      viewModel.filterType.value = when (binding.filterChipGroup.checkedChipId) {
        R.id.listTypeHistory -> MediaListType.HISTORY
        R.id.listTypeFolder -> MediaListType.FOLDER
        else -> MediaListType.ALL
      }
      // Setting isSelectionRestored here stops onResume from checking a chip again once a chip
      // change has gone through this listener.
      viewModel.settings.imageListType = viewModel.filterType.value
      viewModel.isSelectionRestored = true
      viewModel.refreshListAsync(false)
    }

    listAllAdapter = MediaGridAdapter(this, viewLifecycleOwner)
    binding.imageList.run {
      // The two media grids use spanCount and the folder grid uses spanCountFolder, both read from
      // the view model's grid settings.
      layoutManager =
        GridLayoutManager(requireContext(), viewModel.dependencies.gridSettings.spanCount())
      adapter = listAllAdapter
    }
    
    listHistoryAdapter = MediaGridAdapter(this, viewLifecycleOwner)
    binding.albumList.run {
      layoutManager =
        GridLayoutManager(requireContext(), viewModel.dependencies.gridSettings.spanCount())
      adapter = listHistoryAdapter
    }
    
    listFoldersAdapter = FolderGridAdapter(this, viewLifecycleOwner)
    binding.folderList.run {
      layoutManager =
        GridLayoutManager(requireContext(), viewModel.dependencies.gridSettings.spanCountFolder())
      adapter = listFoldersAdapter
    }
    
    // Launching in the view lifecycle scope cancels these collectors when the view is destroyed,
    // so they never touch a binding whose view is gone.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.isLoading.collect(RefreshStateCollector(this@ImagePickerFragment))
    }
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.mediaListUpdate.filterNotNull().collect(ListUpdateCollector(this@ImagePickerFragment))
    }
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.pendingAction.filterNotNull().collect(NavigationCollector(this@ImagePickerFragment))
    }
    
    return binding.root
  }
  
  override fun onDestroyView() {
    super.onDestroyView()
    // Detach adapters and the listener so the destroyed view is not retained
    binding.imageList.adapter = null
    binding.albumList.adapter = null
    binding.folderList.adapter = null
    binding.filterChipGroup.setOnCheckedStateChangeListener(null)
  }
  
  override fun onResume() {
    super.onResume()

    // The permission set depends on the SDK level: the three media permissions on Android 13 and
    // later, only read storage on 11 and 12, and read plus write storage below 11.
    val permissions = PermissionChecker.checkPermissions(requireActivity(),
      if (SdkVersionChecks.isAndroid13OrLater())
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
          Manifest.permission.READ_MEDIA_VIDEO)
      else if (SdkVersionChecks.isAndroid11OrLater())
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
      else
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE))
    // isRefreshing is true only when the required permissions are granted; on 13 and later images
    // and video are needed but audio is not, so images granted with video denied gives false.
    viewModel.isRefreshing.value = if (SdkVersionChecks.isAndroid13OrLater()) {
      permissions.any { it.isGranted && it.name == Manifest.permission.READ_MEDIA_IMAGES } &&
        permissions.firstOrNull { it.isGranted && it.name == Manifest.permission.READ_MEDIA_VIDEO } != null
    } else if (SdkVersionChecks.isAndroid11OrLater()) {
      permissions.firstOrNull {
        it.isGranted && it.name == Manifest.permission.READ_EXTERNAL_STORAGE
      } != null
    } else {
      permissions.any { it.isGranted && it.name == Manifest.permission.READ_EXTERNAL_STORAGE } &&
        permissions.firstOrNull { it.isGranted && it.name == Manifest.permission.WRITE_EXTERNAL_STORAGE } != null
    }
    
    // After a 250 ms delay the chip for the stored filter is checked. A check that changes the
    // selection fires the listener above, which sets isSelectionRestored and reloads the list.
    if (viewModel.isRefreshing.value == true && !viewModel.isSelectionRestored) {
      Handler(Looper.getMainLooper()).postDelayed(250L) {
        when (viewModel.filterType.value) {
          MediaListType.ALL -> binding.filterChipGroup.check(R.id.listTypeAll)
          MediaListType.HISTORY -> binding.filterChipGroup.check(R.id.listTypeHistory)
          MediaListType.FOLDER -> binding.filterChipGroup.check(R.id.listTypeFolder)
          else -> {
          }
        }
        // Once a chip is restored, the group no longer lets the user clear every chip.
        binding.filterChipGroup.isSelectionRequired = true
      }
    }

  }
  
  /**
   * The layout is chosen from the filter current at emit time. The update is posted so that it
   * runs on the view's message queue instead of inside the collector.
   */
  inner class RefreshStateCollector(private val fragment: ImagePickerFragment):
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
      val layout = when (fragment.viewModel.filterType.value) {
        MediaListType.ALL -> fragment.binding.imageRefresh
        MediaListType.HISTORY -> fragment.binding.albumRefresh
        MediaListType.FOLDER -> fragment.binding.folderRefresh
      }
      layout.post(SwipeRefreshRunnable(layout, value))
    }
  }
  
  inner class ListUpdateCollector(private val fragment: ImagePickerFragment):
    FlowCollector<ImagePickerVm.ImageMediaListUpdateInfo> {
    override suspend fun emit(value: ImagePickerVm.ImageMediaListUpdateInfo) {
      // The update is cleared before it is applied, so a collector started later (for example
      // after view recreation) does not receive the same list again.
      fragment.viewModel.mediaListUpdate.value = null
      val filterType = value.filterType
      val targetList = value.items
      when (filterType) {
        MediaListType.ALL -> fragment.listAllAdapter.items = targetList
        MediaListType.HISTORY -> fragment.listHistoryAdapter.items = targetList
        MediaListType.FOLDER -> fragment.listFoldersAdapter.items = targetList
        else -> {
        }
      }
    }
  }
  
  inner class NavigationCollector(private val fragment: ImagePickerFragment):
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
      // Cleared first so that one action causes one pop. True pops back past nav_image_picker
      // inclusive, leaving the picker; false pops only the top entry.
      fragment.viewModel.pendingAction.value = null
      if (value) {
        fragment.findNavController().popBackStack(R.id.nav_image_picker, true)
      } else {
        fragment.findNavController().popBackStack()
      }
    }
  }
  
}
