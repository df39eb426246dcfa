/*
 * Builds a screen with two three-column grids, each backed by a ShadowPresetAdapter over a list
 * from the shared EditCaptionVm. mStyleList shows alignmentState and mCaptionList shows
 * shadowOffsets. The view model is found lazily by walking up the parent fragments to the
 * R.id.nav_edit_caption back stack entry. onCreateView first clears previewState on every
 * shadowOffsets entry, so the adapter treats each one as unbuilt and launches a fresh preview when
 * it binds. Both adapters share the view lifecycle scope, so their preview coroutines stop when
 * the view is destroyed, and onDestroyView detaches both adapters.
 */
package injectfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.EditCaptionBinding8 as EditCaptionShadowPresetFragmentBinding
import app.ui.SpacingItemDecoration
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm
import logging.Logger

class ShadowPresetFragment : ShadowPresetFragmentBase() {

    private lateinit var binding: EditCaptionShadowPresetFragmentBinding
    /**
     * Same lookup as the sibling fragments: the inner catch moves up one parent, and a failure
     * inside that catch is logged and ends the search with the throw below.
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
        throw Exception("Cannot find ViewModel EditCaptionVm")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs before any adapter exists, so no bind can see a preview from an earlier view.
        // alignmentState entries are not reset and keep any preview they already hold.
        for (style in viewModel.shadowOffsets) {
            style.previewState.value = null
        }
        binding = EditCaptionShadowPresetFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        binding.mStyleList.run {
            // A span count of 3 lays items out in rows of three, so seven items fill rows of 3, 3
            // and 1.
            layoutManager = GridLayoutManager(requireContext(), 3)
            // The decoration is added on every onCreateView, but each call inflates a new
            // RecyclerView, so decorations do not pile up.
            addItemDecoration(SpacingItemDecoration(this, 4f))
            adapter = ShadowPresetAdapter(
                viewLifecycleOwner,
                viewLifecycleOwner.lifecycleScope,
                viewModel,
                viewModel.alignmentState
            )
        }
        binding.mCaptionList.run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(SpacingItemDecoration(this, 4f))
            adapter = ShadowPresetAdapter(
                viewLifecycleOwner,
                viewLifecycleOwner.lifecycleScope,
                viewModel,
                viewModel.shadowOffsets
            )
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.run {
            // Detaching both adapters releases the destroyed RecyclerViews. binding was assigned
            // in onCreateView, which always runs before this.
            mStyleList.adapter = null
            mCaptionList.adapter = null
        }
    }
}
