package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import app.ui.findNavHostFragment
import app.ui.observeOnce
import app.databinding.ZenviNiaBinding5
import app.media.FillType
import zenvinia.ColorsFragmentBase
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import com.ixvinix.visualizationvideomaker.R

class ZenviNiaColorsFragment : ColorsFragmentBase() {

    private val viewModel: ZenviNiaVm by hiltNavGraphViewModels(R.id.nav_edit_spectrum)
    private lateinit var binding: ZenviNiaBinding5
    private lateinit var colorsNavController: NavHostController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeOnce(viewLifecycleOwner) {
            viewModel.loadAndDetail.value = false
        }

        binding = ZenviNiaBinding5.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        // Associate the nav controller with the nav host fragment for colors panel
        colorsNavController = binding.colorsNavHost.findNavHostFragment(childFragmentManager).navController

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts on the next onCreateView.
        viewLifecycleOwner.lifecycleScope.launch {
            // Null values are dropped, so no navigation happens until a fill type is set. Any
            // other fill type leaves the current page as it is.
            viewModel.usableColorsTabGroup.filterNotNull().collect { fillType ->
                when (fillType) {
                    FillType.Solid -> {
                        colorsNavController.navigate(R.id.action_to_color_solid)
                    }
                    FillType.XGradient, FillType.YGradient -> {
                        // The target and gradient state must be set before navigating, so the
                        // gradient page opens with the loaded stops.
                        viewModel.spectrumEditingTarget = ZenviNiaVm.SpectrumEditTarget.Gradient
                        viewModel.gradient.apply {
                            // Minus one clears the selected stop so no gradient point starts
                            // highlighted.
                            point = -1
                            showResolvedStateControl()
                            load(
                                fillType == FillType.YGradient,
                                viewModel.visual.gradientGroup,
                                viewModel.visual.gradientOptions.numStopsGroup,
                                viewModel.visual.gradientOptions.loopGroup,
                                false
                            )
                        }
                        colorsNavController.navigate(R.id.action_to_color_gradient)
                    }
                    FillType.CustomTexture -> {
                        colorsNavController.navigate(R.id.action_to_color_custom_texture)
                    }
                    else -> { }
                }
            }
        }

        return binding.root
    }
}
