/*
 * Supplies the about screen's fixed texts as constant StateFlows, plus the two event flows the
 * fragment collects. Each value is computed once at construction from a format string, the build
 * timestamp and app resources.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import androidx.lifecycle.ViewModel
import com.ixvinix.visualizationvideomaker.BuildConfig
import com.ixvinix.visualizationvideomaker.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import billing.BillingRepository
import core.Globals
import repository.StateFlowFactory.const
import repository.TrackDataRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AboutVm(
    private val globals: Globals,
    trackDataRepository: TrackDataRepository,
    billingRepository: BillingRepository
) : ViewModel() {

    /**
     * %04d zero-pads the build number to four digits, giving "2.0.6 build 0103".
     */
    val version = const("2.0.6 build %04d".format(103))

    /**
     * The date is formatted with the default locale at construction, so its rendering follows the
     * locale active when the view model is created.
     */
    val buildDate = const(
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            .format(Date(BuildConfig.BUILD_TIMESTAMP)))

    val ossLibraries: StateFlow<String>

    val copyright = const(globals.context.getString(R.string.copyright))

    val notice = const("")

    val ossLicenseEvents = MutableSharedFlow<Unit>()
    /**
     * The fragment's back handler emits into closeEvents, and the fragment's collector then
     * navigates up.
     */
    val closeEvents = MutableSharedFlow<Unit>()

    init {
        ossLibraries = globals.context.resources.getStringArray(R.array.oss_libs).run {
            var s = ""
            for (lib in this) {
                // The separator is added only after text exists, so entries are joined with a
                // blank line and none is placed before the first or after the last, for example A
                // and B become "A\n\nB".
                if (s.isNotEmpty()) s += "\n\n"
                s += lib
            }
            const(s)
        }
    }

}
