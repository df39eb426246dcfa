package com.ixvinix.visualizationvideomaker.ui.videos

import app.billing.ScreenMetrics
import app.billing.prefs.AppController

/** The screen metrics and their width in dp, under the names the video library reads. */
internal val AppController.displayMetrics get() = purchaseManager
internal val ScreenMetrics.widthDp get() = getDpWidth()
