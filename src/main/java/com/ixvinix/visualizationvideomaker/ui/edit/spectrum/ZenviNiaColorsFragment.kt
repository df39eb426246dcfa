/*
 * Hosts the colors panel of the spectrum editor and keeps its nested navigation in step with the
 * fill type in the shared view model. Non-null values from colorGradient send the panel's nested
 * nav controller to the solid, gradient or custom texture page, and other fill types are ignored.
 * For X and Y gradients, it first switches the view model to gradient mode and loads the left
 * track's first gradient into spectrumGradientState. The collector runs in the view lifecycle
 * scope, so it starts with each new view and is cancelled with it.
 */
package com.ixvinix.visualizationvideomaker.ui.edit.spectrum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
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
    /**
     * Belongs to the nested NavHostFragment in panelContainer rather than the main graph, and is
     * set before the collector that uses it is launched.
     */
    private lateinit var colorsNavController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeOnce(viewLifecycleOwner) {
            viewModel.pl.notifyBooleanEvent(false)
        }

        binding = ZenviNiaBinding5.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@ZenviNiaColorsFragment.viewModel)
        }

        // Associate the nav controller with the nav host fragment for colors panel
        colorsNavController = binding.panelContainer.findNavHostFragment(childFragmentManager).navController

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.colorGradient.filterNotNull().collect { fillType ->
                when (fillType) {
                    FillType.Solid -> {
                        colorsNavController.navigate(R.id.action_to_color_solid)
                    }
                    FillType.XGradient, FillType.YGradient -> {
                        viewModel.gradientMode = ZenviNiaVm.GradientMode.Gradient
                        viewModel.spectrumGradientState.apply {
                            selected = -1
                            updateControls()
                            // The first argument is true only for YGradient, so this one call
                            // serves both orientations, using gradient1Num and the left track's
                            // gradient1 points and colors.
                            load(
                                fillType == FillType.YGradient,
                                viewModel.spectrumSettings.gradient1Num,
                                viewModel.spectrumSettings.trackL.gradient1Points,
                                viewModel.spectrumSettings.trackL.gradient1Colors,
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
