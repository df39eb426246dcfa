/*
 * Runs one encode as a foreground Android service and reports its progress through notification
 * 123. onCreate posts that notification, enters the foreground and registers a local broadcast
 * receiver that turns pause, resume and cancel actions into calls on the current EncodeController.
 * onStartCommand starts only when the shared encode state is Idle. It then creates and starts a
 * new controller and hands off to a worker thread that polls the state once a second. When the
 * state leaves Running, the thread scans a finished video, shows a final status, leaves the
 * foreground and waits for the companion flag readyToRemoveNotification before stopping the
 * service.
 */
package com.ixvinix.visualizationvideomaker

import vvm.app.common.NotificationHelper
import vvm.app.common.encode.EncodeController
import vvm.app.common.encoder.EncodeStatus
import vvm.app.common.encoder.PauseController
import vvm.app.common.toReadableString
import vvm.app.common.util.Logger
import vvm.app.common.util.MediaScanner
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import kotlin.math.round

class Service : android.app.Service() {
    /**
     * Binding is not supported, so the service is driven only through start commands.
     */
    override fun onBind(intent: Intent): IBinder? = null
    private var notificationHelper: NotificationHelper? = null
    /**
     * Replaced on each accepted start command; the receiver does nothing while it is null.
     */
    var encodeController: EncodeController? = null

    companion object {
        /**
         * Kept in the companion, so it outlives any one service instance; the worker thread cannot
         * reach stopSelf until other code sets it to true.
         */
        private var readyToRemoveNotification: Boolean = false

        fun setReadyToRemoveNotification(value: Boolean) {
            readyToRemoveNotification = value
        }

        fun getLocalBroadcastManager(context: Context): LocalBroadcastManager {
            return LocalBroadcastManager.getInstance(context)
        }
    }

    /**
     * Inner class so it can read the service's encodeController; each action takes effect only
     * while the encode state is Running.
     */
    inner class EncodeActionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "encode_pause" -> {
                    if (encodeController != null &&
                        encodeController!!.model.encodeState.currentState()
                        == EncodeStatus.Running
                    ) {
                        val encoder = encodeController!!.encoder
                        // The encoder can still be null, and then the pause request is dropped.
                        if (encoder != null) {
                            val pauseController = encoder.pauseController
                            pauseController.pause()
                        }
                    }
                }
                "encode_resume" -> {
                    if (encodeController != null &&
                        encodeController!!.model.encodeState.currentState()
                        == EncodeStatus.Running
                    ) {
                        val encoder = encodeController!!.encoder
                        if (encoder != null) {
                            val pauseController = encoder.pauseController
                            // Resume writes the pause state directly and only from Paused, so a
                            // resume while not paused changes nothing.
                            if (pauseController.state == PauseController.State.Paused) {
                                Logger.debug(PauseController.TAG, "RESUME")
                                pauseController.state = PauseController.State.Running
                            }
                        }
                    }
                }
                "encode_cancel" -> {
                    if (encodeController != null &&
                        encodeController!!.model.encodeState.currentState()
                        == EncodeStatus.Running
                    ) {
                        // Cancelling only sets the state; the worker loop ends at its next check
                        // because the state is no longer Running.
                        encodeController!!.model.encodeState.setState(EncodeStatus.Canceling)
                    }
                }
            }
        }
    }

    var actionReceiver: EncodeActionReceiver? = null

    override fun onCreate() {
        super.onCreate()
        val app = application as App

        notificationHelper = NotificationHelper(app)
        notificationHelper!!.notificationBuilder.setContentText("")
        // setProgress(0, 0, false) shows no progress bar until the worker thread's first update.
        notificationHelper!!.notificationBuilder.setProgress(0, 0, false)
        val notification = notificationHelper!!.notificationBuilder.build()
        // Every later update reuses id 123, so each notify replaces this notification rather than
        // adding one.
        notificationHelper!!.notificationManager.notify(123, notification)
        startForeground(123, notification)
        // Reset so that a flag left true by an earlier run cannot let this instance stop early.
        readyToRemoveNotification = false

        actionReceiver = EncodeActionReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("encode_pause")
        intentFilter.addAction("encode_resume")
        intentFilter.addAction("encode_cancel")
        // Only broadcasts sent through the same local broadcast manager reach this receiver;
        // onDestroy unregisters it.
        Service.getLocalBroadcastManager(applicationContext)
            .registerReceiver(actionReceiver!!, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug("Service", "##### Service onDestroy() #####")
        if (actionReceiver != null) {
            Service.getLocalBroadcastManager(applicationContext)
                .unregisterReceiver(actionReceiver!!)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.info("Service", "##### Service onStartCommand() #####")

        val app = application as App
        val encodeState = app.encodeState
        // An empty track list is recorded and logged, and the call still goes on to the state
        // check below.
        if (app.projectData().trackList.isEmpty()) {
            val e = IllegalServiceCall("Illegal service call (empty track list)")
            FirebaseCrashlytics.getInstance().recordException(e)
            Logger.error(this, e.toString())
        }

        // Any state other than Idle rejects the call before a controller is created.
        if (encodeState.currentState() != EncodeStatus.Idle) {
            val e = IllegalServiceCall("Encode task already running")
            FirebaseCrashlytics.getInstance().recordException(e)
            Logger.error(this, "Encode task already running")
            return START_NOT_STICKY
        }

        // A new controller replaces any earlier one on every start command that is not rejected
        // above, so receiver actions target this instance.
        encodeController = EncodeController(app)

        Glide.get(applicationContext).clearMemory()
        // The key is overwritten at each step, so a crash report shows the last step reached.
        FirebaseCrashlytics.getInstance().setCustomKey(
            "encode_state_trace", "Service Encode.start() 1"
        )
        encodeController!!.start()
        FirebaseCrashlytics.getInstance().setCustomKey(
            "encode_state_trace", "Service Encode.start() 2"
        )
        val th = Thread {
            val intervalSec = 1L
            var counter = 0
            // Update the progress notification every second while encoding runs
            while (true) {
                if (notificationHelper != null) {
                    val max = 10000
                    // The fraction is scaled to 0..10000; for example, 0.4567 gives round(4567.0)
                    // = 4567 here and "45.7%" in the text.
                    val progress = round(notificationHelper!!.encodeProgress.progress.fraction() * 10000).toInt()
                    val text = String.format(
                        notificationHelper!!.context.getString(R.string.notification_text_ss),
                        String.format("%.1f%%", notificationHelper!!.encodeProgress.progress.fraction() * 100f),
                        notificationHelper!!.encodeProgress.progress.label()
                    )
                    notificationHelper!!.notificationBuilder.setContentText(text)
                    notificationHelper!!.notificationBuilder.setProgress(max, progress, false)
                    notificationHelper!!.notificationManager.notify(123, notificationHelper!!.notificationBuilder.build())
                }
                ++counter
                FirebaseCrashlytics.getInstance().setCustomKey("service_loop_count", counter.toString())
                // The sleep comes before the state check, so the notification is updated at least
                // once and the loop can run up to a second after the state changes.
                Thread.sleep(intervalSec * 1000)
                if (encodeState.currentState() != EncodeStatus.Running) {
                    break
                }
            }

            // Media scanning happens only on success and only when a video URI is set.
            if (encodeState.currentState() == EncodeStatus.Succeeded) {
                val uri = encodeState.videoUri
                if (uri != null) {
                    if (uri.toString().startsWith("file://")) {
                        Logger.debug(this@Service, "Scan local video " + toReadableString(uri))
                        val file = File(uri.path!!)
                        Logger.debug(this@Service, "Scan local video " + file.absolutePath)
                        val shareUrl = FileProvider.getUriForFile(this@Service,
                            "com.ixvinix.visualizationvideomaker.shared", file)
                        MediaScanner.scan(
                            app, shareUrl
                        )
                    } else {
                        MediaScanner.scan(app, uri)
                    }
                }
            }
            // Canceling has its own case because the loop exits as soon as the state stops being
            // Running; a state not listed removes the notification.
            when (encodeState.currentState()) {
                EncodeStatus.Succeeded -> notificationHelper?.showStatus(R.string.finished, true)
                EncodeStatus.Canceling -> notificationHelper?.showStatus(R.string.canceling, false)
                EncodeStatus.Canceled -> notificationHelper?.showStatus(R.string.canceled, false)
                EncodeStatus.Failed, EncodeStatus.ExceptionRaised
                -> notificationHelper?.showStatus(R.string.error, false)
                else -> notificationHelper?.notificationManager?.cancel(123)
            }

            Logger.debug("Service", "##### stopForeground #####")
            // Passing false keeps the status notification posted after the service leaves the
            // foreground.
            stopForeground(false)

            // Blocks this worker thread, not the main thread, checking once a second until another
            // caller sets the flag through setReadyToRemoveNotification.
            while (!readyToRemoveNotification) {
                Logger.debug("Service", "... waiting readyToRemoveNotification=true")
                Thread.sleep(intervalSec * 1000)
            }
            Logger.debug("Service", "##### stopSelf #####")
            stopSelf()
        }
        th.start()
        FirebaseCrashlytics.getInstance().setCustomKey(
            "encode_state_trace", "Service started"
        )
        Logger.info("Service", "##### Service started #####")
        // Not sticky, so the system does not restart the service after killing it.
        return START_NOT_STICKY
    }
}
