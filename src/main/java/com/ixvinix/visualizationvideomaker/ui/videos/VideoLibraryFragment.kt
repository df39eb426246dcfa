/*
 * Shows the device's videos in a grid and connects the view model's flows to the screen. Each
 * collector runs in the view lifecycle scope, so it stops when the view is destroyed and starts
 * again on the next onCreateView. Selection state swaps the title bar for the selection bar, and
 * each video list goes to the adapter. On Android 11 and later, delete requests open the system
 * trash dialog, while navigation and refresh events drive the nav controller. Videos reload in
 * onResume unless a delete is in progress, and again when the trash dialog returns.
 */
package com.ixvinix.visualizationvideomaker.ui.videos

import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.billing.prefs.SdkVersionChecks
import app.coroutine.emitIn
import app.databinding.VideoLibraryBinding
import app.ui.animateView
import app.ui.observeOnce
import android.os.Handler
import android.os.Looper
import com.ixvinix.visualizationvideomaker.R
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.round
import kotlinx.coroutines.launch
import logging.Logger
import videolibrary.ConfirmationType
import videolibrary.QueryScope
import videolibrary.VideoAdapter

@AndroidEntryPoint
class VideoLibraryFragment : QueryScope() {

    /**
     * Assigned in onCreateView, and a new one is made for every view, so reading it before the
     * first view exists throws.
     */
    lateinit var binding: VideoLibraryBinding
    lateinit var adapter: VideoAdapter

    /**
     * [VideoLibraryVm] is scoped to the nav_video_library graph, so it is kept
     * across navigation inside that graph.
     */
    private val viewModel: VideoLibraryVm by navGraphViewModels(R.id.nav_video_library) { defaultViewModelProviderFactory }

    /** The view model, as [ClearGlideCacheAction] reads it. */
    val vm get() = viewModel

    /**
     * Registered as a field initializer so it exists before the fragment is created. The callback
     * reloads videos whether the trash request was accepted or cancelled.
     */
    private val trashLauncher = registerForActivityResult(
        StartIntentSenderForResult()
    ) { refresh() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        observeOnce(viewLifecycleOwner) { viewModel.refreshEvents.emitIn(viewModel.viewModelScope) }

        binding = VideoLibraryBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
            // Every new view starts with the loading indicator hidden.
            loadingIndicator.visibility = View.GONE
        }

        adapter = VideoAdapter(this, viewLifecycleOwner, viewLifecycleOwner.lifecycleScope, viewModel)
        binding.rvVideoLibrary.apply {
            // Column count is the screen width in dp divided by 380, rounded, and never below 1.
            // For example, 800 dp gives 2.1, so 2 columns; 150 dp gives 0.39, which rounds to 0
            // and is raised to 1.
            layoutManager = GridLayoutManager(requireContext(), round(viewModel.host.displayMetrics.widthDp / 380f).toInt().coerceAtLeast(1))
            adapter = this@VideoLibraryFragment.adapter
        }

        /**
         * Toggle selection bar visibility with scale animation.
         */
        viewLifecycleOwner.lifecycleScope.launch {
            // A selection hides the title bar and shows the selection bar, and clearing it
            // reverses this with the pop animations.
            viewModel.hasSelection.collect { hasSelection ->
                if (hasSelection) {
                    binding.titleBar.animateView(R.anim.scale_exit, View.GONE, {}, {})
                    binding.selectionBar.animateView(R.anim.scale_enter, View.VISIBLE, {}, {})
                } else {
                    binding.titleBar.animateView(R.anim.scale_pop_enter, View.VISIBLE, {}, {})
                    binding.selectionBar.animateView(R.anim.scale_pop_exit, View.GONE, {}, {})
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted list replaces the adapter's whole item list.
            viewModel.videos.collect { adapter.items = it }
        }

        /**
         * Launch MediaStore.createTrashRequest for the requested URIs.
         */
        if (SdkVersionChecks.isAndroid11OrLater()) {
            // createTrashRequest exists only from API 30, so on older versions nothing here
            // consumes deleteRequests. Passing true moves the URIs to the trash, and the result
            // returns through trashLauncher.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.deleteRequests.collect { uriList ->
                    val pendingIntent = MediaStore.createTrashRequest(viewModel.host.context.contentResolver, uriList, true)
                    val intentSenderRequest = IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                    trashLauncher.launch(intentSenderRequest)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationEvents.collect { destination ->
                try {
                    // Only DeleteConfirmation navigates, and other values are ignored. navigate
                    // throws IllegalArgumentException when the action is not valid from the
                    // current destination, so that case is logged instead of crashing.
                    when (destination) {
                        ConfirmationType.DeleteConfirmation -> {
                            findNavController().navigate(
                                resId = R.id.action_to_video_library_delete_confirmation,
                                args = null,
                                navOptions = null
                            )
                        }
                        else -> { }
                    }
                } catch (e: IllegalArgumentException) { Logger.log(e.toString()) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.refreshEvents.collect {
                try {
                    // navigateUp runs first. The cache clear is then posted to the main looper, so
                    // it runs in a later message on the main thread.
                    findNavController().apply {
                        navigateUp()
                        Handler(Looper.getMainLooper()).post(ClearGlideCacheAction(this@VideoLibraryFragment))
                    }
                } catch (e: IllegalArgumentException) {
                    Logger.log(e.toString())
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Don't refresh while deleting a file
        if (! viewModel.isDeleting) refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter, which holds this fragment and the old view lifecycle owner, from
        // the destroyed view's RecyclerView. The next onCreateView builds a new adapter.
        binding.rvVideoLibrary.adapter = null
    }

    private fun refresh() {
        // Results are not returned here; they arrive through the videos flow collected in
        // onCreateView.
        viewModel.loadVideos()
    }
}
