/*
 * Shows two three-column grids of outline presets, one built from the ViewModel's alignment list
 * and one from shadowPresets, each with its own OutlinePresetAdapter. The EditCaptionVm is found
 * the same way as in the outline color fragments: by walking up parent fragments until one reaches
 * the caption graph's back stack entry. The adapters launch preview work in the view lifecycle
 * scope and are detached in onDestroyView.
 */
package app.ui.outline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.EditCaptionBinding16 as EditCaptionOutlinePresetFragmentBinding
import app.logging.Logger
import app.ui.SpacingItemDecoration
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm

class OutlinePresetFragment : OutlinePresetFragmentBase() {

    val viewModel: EditCaptionVm by lazy {
        // Walks up the parent fragments until one reaches the caption navigation graph entry.
        var fragment: Fragment? = this
        try {
            while (fragment != null) {
                try {
                    // Scoping to the graph's back stack entry gives this fragment the ViewModel
                    // its sibling caption fragments use.
                    return@lazy ViewModelProvider(
                        NavHostFragment.findNavController(fragment)
                            .getBackStackEntry(R.id.nav_edit_caption),
                        defaultViewModelProviderFactory
                    ).get(EditCaptionVm::class.java)
                } catch (e: Throwable) {
                    // A failure to reach the graph entry moves the search one parent up. A null
                    // parent ends the loop and the lookup throws.
                    fragment = fragment.parentFragment
                }
            }
        } catch (e: Throwable) {
            Logger.error(e)
        }
        throw Exception("Cannot find ViewModel EditCaptionVm")
    }
    private lateinit var binding: EditCaptionOutlinePresetFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Resetting shadowPresets previews to null makes the new adapter launch their preview
        // coroutines again, since it only does so for empty previews. Alignment items keep any
        // earlier preview.
        viewModel.shadowPresets.forEach {
            it.preview.value = null
        }
        binding = EditCaptionOutlinePresetFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = this.viewModel
        binding.styleListView.run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            // Each view creation inflates fresh lists, so this decoration is added once per list,
            // with the list itself and a spacing of 4f.
            addItemDecoration(SpacingItemDecoration(this, 4f))
            adapter = OutlinePresetAdapter(viewLifecycleOwner, viewLifecycleOwner.lifecycleScope,
                viewModel, viewModel.alignment)
        }
        binding.captionListView.run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(SpacingItemDecoration(this, 4f))
            adapter = OutlinePresetAdapter(viewLifecycleOwner, viewLifecycleOwner.lifecycleScope,
                viewModel, viewModel.shadowPresets)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching both adapters lets the destroyed lists release them before the next
        // onCreateView builds new ones.
        binding.styleListView.adapter = null
        binding.captionListView.adapter = null
    }
}
