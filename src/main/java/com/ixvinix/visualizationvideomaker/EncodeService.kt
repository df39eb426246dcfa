package com.ixvinix.visualizationvideomaker

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.IBinder
import android.system.Os
import app.activity.RecreateTask
import app.billing.prefs.AppController
import app.billing.prefs.AppFile
import app.di.InjectingService
import app.output.FlagFile
import com.bumptech.glide.Glide
import encoder.VideoEncodeSession
import encoding.EncodeContext
import java.io.FileDescriptor
import kotlin.math.round
import kotlinx.serialization.json.Json
import logging.AppLog
import mediaengine.EncodeStats
import mediaengine.elapsedText
import mediaengine.fraction
import notification.EncodeNotification

class EncodeService : InjectingService() {
	enum class State {
		Idle,
		Running,
		Paused,
		Succeeded,
		Failed,
		Fatal,
		Canceling,
		Canceled,
		AllFinished,
	}

	/** The states under the name the result and error screens give them. */
	typealias Status = State

	/** The states under the name App's state collector gives them. */
	typealias EncodeState = State

	lateinit var appController: AppController

	/**
	 * The media engine of the worker: logging, statistics and preview snapshots.
	 */
	@JvmField
	val encodeContext = EncodeContext(this)

	/** [encodeContext] under the name the service's own lines use. */
	val serviceBridge get() = encodeContext

	var foregroundNotifier: EncodeNotification? = null
	var workerThread: Thread? = null

	// エンコード中のログを書き込むファイル
	lateinit var logFile: AppFile

	/**
	 * The internal "encoding" file, present while the worker runs.
	 */
	lateinit var flagFile: FlagFile

	fun hasStorageSpace(descriptor: FileDescriptor): Boolean {
		val freeSpace = try {
			Os.fstatvfs(descriptor).let { it.f_bavail * it.f_bsize }
		} catch (t: Throwable) {
			AppLog.report(t)
			-1L
		}
		// The free byte count, including -1 on failure, is recorded in the progress before the
		// decision so it reaches the result summary.
		encodeContext.summaryStore?.freeSpace = freeSpace
		// Free space is f_bavail times f_bsize; -1 means fstatvfs failed, and 0 is also left
		// through as not short. The first matching range wins, so up to 3 MiB (3145728 bytes)
		// refuses and 3 MiB to 30 MiB only warns.
		when (freeSpace) {
			// 0のときも-1のときも普通にあり得るので、フリーストレージ不足とはみなさない
			in 1L..(3L * 0x100000) -> return false
			in 1L..(30L * 0x100000) -> serviceBridge.logger.e1("Worker", "Storage is almost full", null)
		}
		return true
	}

	/**
	 * Copies the session's counters into the statistics and tells the screens that they changed.
	 */
	fun updateProgress(session: VideoEncodeSession?) {
		val stats = encodeContext.summaryStore
		if (session != null && session.isReady() && stats != null) {
			stats.currentFrame = session.h264Encoder.framesOut
			val muxer = session.muxer
			// Sums bytes written across all muxer tracks.
			var s = 0L; for (x in muxer.tracks) { s += x.bytesWritten }
			stats.muxerOutputBytes = s
			// Duration follows the slowest track: the smallest last timestamp in microseconds, or
			// 0 when there are no tracks.
			stats.durationUs = muxer.tracks.minOfOrNull { it.lastTimestamp } ?: 0L
		}

		// 進捗の更新時刻を記録する
		val now = System.currentTimeMillis()
		stats?.timestampMs = now
		// The update time is written even when no session is encoding, so observers see the worker
		// is still alive.
		appController.uiEvents.encodedBytes.value = stats?.muxerOutputBytes ?: 0L
		appController.uiEvents.elapsedMs.value = now

		// The foreground notification follows the progress too.
		updateNotification()
	}

	fun updateNotification() {
		foregroundNotifier?.let { notifier ->
			encodeContext.summaryStore?.let { progress ->
				val max = notifier.progressMax
				// With a fraction of 0.25 and a max of 1000, the bar is set to 250.
				val current = round(progress.fraction() * max).toInt()
				val context = notifier.context
				val content = context.getString(R.string.notification_text_ss).format("%.1f%%".format(progress.fraction() * 100.0f), progress.elapsedText())
				val title = context.getString(R.string.creating_a_video)
				with(notifier.builder) {
					setContentTitle(title)
					setContentText(content)
					setProgress(max, current, false)
				}

				// Uses the same id 456 as startForeground, so this replaces the foreground
				// notification instead of adding a second one.
				notifier.manager.notify(456, notifier.builder.build())
			}
		}
	}

	/**
	 * Clears what the previous run left: the preview, the result summary and the statistics.
	 */
	fun prepareEncode() {
		deleteTmpPreview()
		deleteResultSummary()
		appController.uiEvents.resetStats()
	}

	fun showSucceeded(stats: EncodeStats) {
		writeResultSummary(stats)
	}

	/**
	 * Stores a preview snapshot for the encoding screen and tells it a new one is there.
	 */
	fun storePreview(bitmap: Bitmap) {
		try {
			appController.getCacheFile("tmp_preview.png").writeBitmap(bitmap)
			appController.uiEvents.positionTicks.value = System.currentTimeMillis()
		} catch (t: Throwable) { AppLog.report(t) }
	}

	fun deleteTmpPreview() {
		try {
			appController.getCacheFile("tmp_preview.png").deleteFile()
		} catch (t: Throwable) { AppLog.report(t) }
	}

	fun deleteResultSummary() {
		try {
			appController.getCacheFile("encode_result_summary.json").deleteFile()
		} catch (t: Throwable) { AppLog.report(t) }
	}

	fun writeResultSummary(progress: EncodeStats) {
		try {
			appController.getCacheFile("encode_result_summary.json").writeText(Json.encodeToString(EncodeStats.serializer(), progress), false)
		} catch (t: Throwable) { AppLog.report(t) }
	}

	override fun onBind(intent: Intent): IBinder? {
		// バインドさせない
		return null
	}

	override fun onCreate() {
		super.onCreate()

		// logFile must be set before the first logger call below, since P0 appends to it.
		logFile = appController.getInternalFile("encode.log")
		flagFile = FlagFile(appController)

		serviceBridge.logger.P0("Worker", "Creating service...")

		// startForeground is called in onCreate with an empty notification so the service is in
		// the foreground before any encode work starts.
		foregroundNotifier = EncodeNotification(this).also { notifier ->
			notifier.builder.run {
				setContentTitle("")
				setContentText("")
				setProgress(0, 0, false)
			}
			val notification = notifier.builder.build()
			startForeground(456, notification)
		}

		serviceBridge.logger.P0("Worker", "Service created")
	}

	override fun onDestroy() {
		AppLog.info("Service onDestroy()")
		super.onDestroy()

		val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
		notificationManager.cancel(456)
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		serviceBridge.logger.P0("Worker", "Starting service...")

		// A new worker starts only from Idle with no thread recorded; workerThread is never
		// cleared here, so later start commands on this instance only log a warning.
		if (appController.uiEvents.currentState == State.Idle && workerThread == null) {
			Glide.get(appController.context).clearMemory()

			// エンコード処理をワーカースレッドで開始する
			val encodeJob = Thread(RecreateTask(4, this))
			encodeJob.start()
			workerThread = encodeJob
			serviceBridge.logger.P0("Worker", "Service started")
		} else {
			// すでに実行中
			serviceBridge.logger.e1("Worker", "Service already running...", null)
		}
		// Not restarted by the system if killed mid-encode.
		return START_NOT_STICKY
	}
}
