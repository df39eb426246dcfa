/*
 * Inflates a data-bound layout and gives it the EditCaptionVm scoped to the R.id.nav_edit_caption
 * back stack entry. The view model is found by the same lazy walk up the parent fragments that the
 * other fragments here use. This fragment sets no adapters and overrides neither onResume nor
 * onDestroyView.
 */
package injectfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.EditCaptionBinding6
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm
import logging.Logger

class ShadowOffsetFragment : ShadowOffsetFragmentBase() {

    private lateinit var binding: EditCaptionBinding6
    /**
     * The walk starts at this fragment. The inner catch moves to the parent, a null parent ends
     * the loop, and a failure inside the inner catch is logged and stops the search.
     */
    private val viewModel: EditCaptionVm by lazy(LazyThreadSafetyMode.NONE) {
        var fragment: Fragment? = this
        // find a parent fragment that can access the view model for this fragment
        while (fragment != null) {
            try {
                try {
                    // throws an exception if the targeted fragment can't access this view model
                    return@lazy ViewModelProvider(
                        fragment.findNavController().getBackStackEntry(R.id.nav_edit_caption),
                        defaultViewModelProviderFactory
                    ).get(EditCaptionVm::class.java)
                } catch (e: Throwable) {
                    fragment = fragment.parentFragment
                }
            } catch (e: Throwable) {
                // any other failure ends the search
                Logger.error(e)
                break
            }
        }
        // The exception escapes from the first access of viewModel, which happens in onCreateView.
        throw Exception("Cannot find ViewModel EditCaptionVm")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EditCaptionBinding6.inflate(inflater)
        // The view lifecycle owner lets LiveData-backed bindings stop observing once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }
}
