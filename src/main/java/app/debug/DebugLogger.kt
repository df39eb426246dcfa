/*
 * Records debug breadcrumbs as Crashlytics custom keys. appendEncodeFlow keeps a rolling trail in
 * default shared preferences, so each call extends what earlier calls stored, while the other
 * methods overwrite a single key per call.
 */
package app.debug

import android.annotation.SuppressLint
import android.net.Uri
import androidx.preference.PreferenceManager
import app.billing.prefs.AppController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger

object DebugLogger {
    object Singleton

    @SuppressLint("ApplySharedPref")
    fun appendEncodeFlow(pl: AppController, s: String) {
        val sp = PreferenceManager.getDefaultSharedPreferences(pl.context)
        // A failed read or a missing entry starts the trail from an empty string.
        var log = try {
            sp.getString("debug_encode_flow", "") ?: ""
        } catch (e: Throwable) {
            ""
        }

        log += s

        // Keep only the last 256 characters
        val n = log.length
        // Example: 250 stored characters plus 10 appended gives 260, so substring(4) keeps the
        // newest 256.
        if (n > 256) {
            log = log.substring(n - 256)
        }

        try {
            sp.edit()?.let { e ->
                e.putString("debug_encode_flow", log)
                // commit writes synchronously, which is why the ApplySharedPref lint warning is
                // suppressed.
                e.commit()
            }
        } catch (e: Throwable) {
            Logger.instance.cError(e)
        }

        FirebaseCrashlytics.getInstance().setCustomKey("debug_encode_flow", log)
    }

    fun logOutputFilename(uri: Uri?, nameWithoutExt: String) {
        val lenName = nameWithoutExt.length
        // Only lengths are recorded, and -1 marks a null uri: name "clip" with no uri gives
        // "4,-1".
        val lenUri = uri?.toString()?.length ?: -1

        FirebaseCrashlytics.getInstance().setCustomKey("output_filename_len", "$lenName,$lenUri")
    }

    // isPremium: null -> unknown; false -> not premium
    // isSubscribed: only consulted when isPremium is true; null -> unknown
    fun logPremiumStatus(isPremium: Boolean?, isSubscribed: Boolean?) {
        val status =
            if (isPremium == null) "unknown" else if (isPremium == false) "false" else if (isSubscribed == null) "premium_unknown" else if (isSubscribed == true) "premium_subs" else "premium"
        FirebaseCrashlytics.getInstance().setCustomKey("premium", status)
        Logger.instance.info("${Singleton}.PREMIUM $status")
    }
}
