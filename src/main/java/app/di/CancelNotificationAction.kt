/*
 * Cancels notification id 456 through the encode service's NotificationManager each time this
 * no-argument function object is invoked.
 */
package app.di

import android.app.NotificationManager
import android.content.Context
import com.ixvinix.visualizationvideomaker.EncodeService
import kotlin.jvm.internal.Lambda

internal class CancelNotificationAction(
    private val encodeService: EncodeService
): Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val manager = encodeService.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        manager.cancel(456)
    }
}
