/*
 * Holds one boolean state flow that starts at true, plus lifecycle hooks the fragment calls;
 * onCreateView launches a coroutine in viewModelScope, which is cancelled when the view model is
 * cleared.
 */
package com.ixvinix.visualizationvideomaker.ui.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SimpleEditLastVm @Inject constructor(): ViewModel() {

    val flagState = MutableStateFlow(true)

    fun onCreateView() {
        viewModelScope.launch {
        }
    }

    fun onStart() {
    }

    fun onResume() {
    }
}
