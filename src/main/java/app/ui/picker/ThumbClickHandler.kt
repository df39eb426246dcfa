/*
 * Handles a thumbnail click by opening the download screen, passing the track id and the tapped
 * image in a bundle.
 */
package app.ui.picker

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.picker_pixabay.PixabayPickerVm

class ThumbClickHandler(private val vm: PixabayPickerVm) : (View, PixabayImage) -> Unit {
    override fun invoke(v: View, item: PixabayImage) {
        val sharedElement: View = v.findViewById(R.id.thumb)
        val b = bundleOf("track_id" to vm.trackId, "pixabay_item" to item)
        // The view with id thumb inside the clicked row is the shared element, named "thumb" for
        // the transition.
        val e = FragmentNavigatorExtras(sharedElement to "thumb")
        vm.navigator.navigate(R.id.action_to_pixabay_download, b, e)
    }
}
