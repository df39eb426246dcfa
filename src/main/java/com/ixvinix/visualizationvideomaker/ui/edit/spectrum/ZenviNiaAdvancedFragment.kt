/*
 * Shows the advanced spectrum settings screen, bound to the same graph-scoped ZenviNiaVm as the
 * other spectrum screens. Its one-shot back handler calls navigateBack(false) on pl and leaves the
 * track's active state as it is.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.ui.observeOnce
import com.ixvinix.visualizationvideomaker.R
import app.databinding.ZenviNiaBinding14
import dagger.hilt.android.AndroidEntryPoint
import zenvinia.HiltAdvancedSpectrumFragmentBase

@AndroidEntryPoint
class ZenviNiaAdvancedFragment: HiltAdvancedSpectrumFragmentBase() {

    lateinit var binding:ZenviNiaBinding14

    val viewModel: ZenviNiaVm by hiltNavGraphViewModels(R.id.nav_edit_spectrum)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        observeOnce(viewLifecycleOwner) { viewModel.pl.navigateBack(false) }

        // Inflated without a parent and tied to the view lifecycle, so LiveData in the layout
        // stops updating once the view is destroyed.
        binding = ZenviNiaBinding14.inflate(inflater, null, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Resolves the lazily created view model
        viewModel
    }
}
