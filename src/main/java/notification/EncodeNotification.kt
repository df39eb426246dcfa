/*
 * Holds the notification manager and a builder that is preset once with the creating-a-video
 * channel, the icon, the title and a tap intent to MainActivity.
 */
package notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import ff.NotificationChannelSpec

/**
 * The ongoing "creating a video" notification of the encode service, with a progress bar of
 * [progressMax] steps; a tap opens the app.
 */
class EncodeNotification(val context: Context) {
    val progressMax = 1000
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * setOnlyAlertOnce keeps later posts of this builder silent after the first one, and
     * setOngoing stops the user from swiping the notification away. FLAG_IMMUTABLE is required for
     * pending intents on Android 12 and later. FLAG_UPDATE_CURRENT refreshes any existing intent
     * with request code 0.
     */
    val builder: NotificationCompat.Builder =
        NotificationCompat.Builder(context, NotificationChannelSpec.CreatingVideo.channelId())
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(context.getString(R.string.creating_a_video))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    context, 0, Intent(context, MainActivity::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
}
