/*
 * Shows the screen that downloads one picked image for a track. It reads the track id and the
 * image from its arguments and hands them to the view model. It then binds the layout to that view
 * model. Two event flows become back navigation: a close event pops this screen, and a navigate
 * event also pops the image picker.
 */
package com.ixvinix.visualizationvideomaker.ui.picker_pixabay

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import com.ixvinix.visualizationvideomaker.R
import app.databinding.PixabayDownloadBinding
import extensions.observeOnce
import kotlinx.coroutines.launch
import app.ui.picker.HiltPixabayDownloadFragmentBase
import app.ui.picker.PixabayImage

class PixabayDownloadFragment : HiltPixabayDownloadFragmentBase() {

    private lateinit var binding: PixabayDownloadBinding
    private val viewModel: PixabayDownloadVm by viewModels()

    @Suppress("LongMethod")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val trans = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        sharedElementEnterTransition = trans

        observeOnce(viewLifecycleOwner) {
            viewModel.clear()
        }

        // getInt gives 0 both for a missing key and for missing arguments.
        val trackId = arguments?.getInt("track_id") ?: 0
        // The typed getParcelable exists from API 33; older versions use the deprecated untyped
        // call.
        val item: PixabayImage? = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("pixabay_item", PixabayImage::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<PixabayImage>("pixabay_item")
        }

        viewModel.run {
            this.trackId = trackId
            // The view model outlives a recreated view, so an item set earlier is kept along with
            // its title.
            if (this.item == null) {
                this.item = item
                title.value = item?.previewUrl
            }
        }

        binding = PixabayDownloadBinding.inflate(inflater).apply {
            // The binding needs a lifecycle owner to observe the view model's flows.
            this.lifecycleOwner = viewLifecycleOwner
            setViewModel(this@PixabayDownloadFragment.viewModel)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops with the view, and these shared flows have no replay, so events
            // sent in the meantime are not delivered later.
            viewModel.closeEvents.collect {
                findNavController().popBackStack()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigateEvents.collect {
                findNavController().popBackStack(R.id.nav_image_picker, true)
            }
        }

        return binding.root
    }
}
