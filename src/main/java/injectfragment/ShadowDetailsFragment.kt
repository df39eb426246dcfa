/*
 * Inflates a data-bound layout that contains a color picker include, and wires it to an
 * EditCaptionVm scoped to the navigation back stack entry for R.id.nav_edit_caption. The view
 * model is looked up lazily on first access by walking up the parent fragment chain until one
 * fragment's NavController can reach that entry. onCreateView starts the view model's
 * shadowColorPicker, binds the layout and hands the picker and the include to
 * ColorPickerIncludeHelper. onResume starts the picker again, and onDestroyView detaches the
 * include's list adapters.
 */
package injectfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.colorgrid.ColorPickerIncludeHelper
import app.databinding.EditCaptionBinding4
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.edit.caption.EditCaptionVm
import logging.Logger

class ShadowDetailsFragment : FragmentInjectorBase() {

    private lateinit var binding: EditCaptionBinding4
    /**
     * The lazy value is not synchronized, so it must first be read on one thread, here the main
     * thread in the fragment callbacks. Every fragment that reaches the same back stack entry gets
     * the same EditCaptionVm instance while that destination stays on the stack.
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
                    // The search starts with this fragment and moves up one level after each
                    // failure. A null parent ends the loop and falls through to the throw below.
                    fragment = fragment.parentFragment
                }
            } catch (e: Throwable) {
                // any other failure ends the search
                Logger.error(e)
                // The outer catch only sees failures raised inside the inner catch block, such as
                // reading parentFragment. It logs the failure and stops the search.
                break
            }
        }
        // This is reached when no fragment in the chain could provide the view model. The
        // exception escapes from the first property access, for example in onCreateView.
        throw Exception("Cannot find ViewModel EditCaptionVm")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // start is called here and again in onResume, so it runs at least twice when the screen
        // first appears and must tolerate repeated calls.
        viewModel.shadowColorPicker.start()
        binding = EditCaptionBinding4.inflate(inflater)
        // The view lifecycle makes the binding's LiveData observers stop when the view is
        // destroyed, even while the fragment instance itself survives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        ColorPickerIncludeHelper.bind(
            viewModel.pl,
            viewLifecycleOwner,
            viewModel.shadowColorPicker,
            binding.colorInclude
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.run {
            colorInclude.run {
                // Setting each of the three adapters to null detaches it from its RecyclerView
                // after the view is gone. binding was assigned in onCreateView, which runs before
                // this.
                rvColorHistory.adapter = null
                toolbarBinding.run {
                    secondList.adapter = null
                    firstList.adapter = null
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.shadowColorPicker.start()
    }
}
