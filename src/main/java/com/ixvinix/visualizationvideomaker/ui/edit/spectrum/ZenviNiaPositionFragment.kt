/*
 * Shows the position editing screen of the spectrum editor, bound to the view model shared by the
 * nav_edit_spectrum graph. Its observeOnce callback reads positionArrowPad.displayPadState when it
 * runs. When that state is true, it calls toggleDisplayMode on the pad and stays on this screen.
 * When it is false, it calls pl.back(false). The binding is inflated only after that callback is
 * registered.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.databinding.ZenviNiaPanelBinding2
import app.ui.observeOnce
import com.ixvinix.visualizationvideomaker.R
import zenvinia.HiltSpectrumPositionFragment

class ZenviNiaPositionFragment: HiltSpectrumPositionFragment() {

    private lateinit var binding: ZenviNiaPanelBinding2

    // Shared with the other screens of the nav_edit_spectrum graph
    private val viewModelDelegate: Lazy<ZenviNiaVm> =
        hiltNavGraphViewModels(R.id.nav_edit_spectrum)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // close the open popup first, otherwise go back
        observeOnce(this, viewLifecycleOwner) {
            val isPrevVisible = viewModelDelegate.value.positionArrowPad.displayPadState.value
            if (isPrevVisible) {
                viewModelDelegate.value.positionArrowPad.toggleDisplayMode()
            } else {
                viewModelDelegate.value.pl.back(false)
            }
        }

        binding = ZenviNiaPanelBinding2.inflate(inflater)
        // The lifecycle owner lets the layout's LiveData bindings update while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModelDelegate.value

        return binding.root
    }
}
