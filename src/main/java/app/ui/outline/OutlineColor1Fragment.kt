/*
 * Shows a color picker for a caption outline setting, driven through the size pad of a shared
 * EditCaptionVm. The ViewModel is found lazily by walking up parent fragments to the caption
 * graph's back stack entry, so every fragment under that graph shares one instance. onCreateView
 * activates the pad and wires it, the editor state and the view lifecycle into
 * ColorPickerIncludeHelper. Pause and resume toggle the pad, and onDestroyView detaches the
 * picker's list adapters.
 */
package app.ui.outline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.colorgrid.ColorPickerIncludeHelper
import app.databinding.EditCaptionBinding13 as EditCaptionOutlineColor1FragmentBinding
import app.logging.Logger
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm

class OutlineColor1Fragment : OutlineFragmentBase() {

    private val viewModel: EditCaptionVm by lazy {
        // Walks up the parent fragments until one reaches the caption navigation graph entry.
        var fragment: Fragment? = this
        try {
            while (fragment != null) {
                try {
                    // Using the back stack entry as owner keeps the ViewModel alive for the
                    // caption graph rather than for this fragment.
                    return@lazy ViewModelProvider(
                        NavHostFragment.findNavController(fragment)
                            .getBackStackEntry(R.id.nav_edit_caption),
                        defaultViewModelProviderFactory
                    ).get(EditCaptionVm::class.java)
                } catch (e: Throwable) {
                    // A fragment without a NavController or without that graph entry throws, so
                    // the search moves one parent up. A null parent ends the loop and the
                    // exception below is thrown.
                    fragment = fragment.parentFragment
                }
            }
        } catch (e: Throwable) {
            Logger.error(e)
        }
        throw Exception("Cannot find ViewModel EditCaptionVm")
    }
    private lateinit var binding: EditCaptionOutlineColor1FragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Reading viewModel here runs the lazy lookup once, and later reads reuse that instance.
        viewModel.sizePad.activate()
        binding = EditCaptionOutlineColor1FragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        ColorPickerIncludeHelper.bind(
            viewModel.editorState, viewLifecycleOwner, viewModel.sizePad, binding.colorInclude)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.colorInclude.apply {
            // Clearing the three adapters lets the destroyed views release them. The binding is
            // reassigned on the next onCreateView.
            recyclerView.adapter = null
            toolbarBinding.firstList.adapter = null
            toolbarBinding.secondList.adapter = null
        }
    }

    /**
     * Pad deactivates on pause and activates again on resume or when the view is recreated.
     */
    override fun onPause() {
        super.onPause()
        viewModel.sizePad.deactivate()
    }

    override fun onResume() {
        super.onResume()
        viewModel.sizePad.activate()
    }
}
