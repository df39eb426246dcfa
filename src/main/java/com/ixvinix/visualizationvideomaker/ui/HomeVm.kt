/*
 * Holds the shared app controller that HomeFragment reads its requests from.
 */
package com.ixvinix.visualizationvideomaker.ui

import androidx.lifecycle.ViewModel
import app.billing.prefs.AppController

class HomeVm(
    val pl: AppController
): ViewModel()
