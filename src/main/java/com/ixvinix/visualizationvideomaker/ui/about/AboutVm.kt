package com.ixvinix.visualizationvideomaker.ui.about

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Xml
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import com.ixvinix.visualizationvideomaker.R
import app.billing.prefs.AppController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import org.xmlpull.v1.XmlPullParser
import oss.OssParser

class AboutVm(
    pl: AppController,
) : ViewModel() {

    val navController = pl

    val events = MutableSharedFlow<Unit>()

    /** The names that the about screen's binding reads: the share signal and the controller. */
    @JvmField
    val shareEvent = events
    @JvmField
    val controller: AppController = pl

    @JvmField
    val versionText = MutableStateFlow(
        kotlin.run {
            val context = pl.context
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(context.packageName, 0)
            }
            val versionName = runCatching { packageInfo.versionName!! }.getOrDefault("")
            val versionCode = kotlin.runCatching {
                PackageInfoCompat.getLongVersionCode(packageInfo)
            }.getOrDefault(0L)
            // Only the last four digits of the version code are kept, zero-padded: name 1.2 with
            // code 123456 gives "1.2 3456", and code 7 gives "0007". A missing name falls back to
            // an empty name, and a failed code lookup falls back to 0.
            String.format("%s %04d", versionName, versionCode % 10000L)
        }
    )

    val licenses = MutableStateFlow(
        kotlin.runCatching {
            val ossParser = OssParser()
            pl.context.assets.open("oss/oss.xml").use { stream ->
                val parser = Xml.newPullParser()
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                parser.setInput(stream, null)
                parser.nextTag()
                ossParser.parse(parser)
            }
        }.getOrElse {
            // A missing asset or a parse failure is logged and yields an empty list, so the screen
            // shows no items instead of failing.
            Logger.error(it)
            emptyList()
        }.apply {
            forEach { item ->
                item.onClick = {
                    kotlin.runCatching {
                        pl.stateStore.pendingIntent.value = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(item.url)
                        )
                    }.getOrElse {
                        Logger.error(it)
                    }
                }
                // The path is relative to the assets root and is passed under the asset_file_path
                // key that LicenseDisplayFragment reads.
                item.onLicenseClick = {
                    val filePath = "oss/${item.assetPath}"
                    pl.navigate(
                        R.id.action_to_license_display,
                        bundleOf(Pair("asset_file_path", filePath)),
                        null
                    )
                }
            }
        }
    )

    @JvmField
    val copyrightText = MutableStateFlow(
        pl.getStringRes(R.string.copyright)
    )
}
