package com.ixvinix.visualizationvideomaker

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.IBinder
import android.system.Os
import androidx.activity.u_2
import androidx.appcompat.widget.o2_2
import com.bumptech.glide.Glide
import encoder.EncodeSession
import java.io.FileDescriptor
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.round
import kotlinx.serialization.json.Json
import logging.AppLog
import notification.EncodeNotification
import persistence.Project
import persistence.Settings
import persistence.Storage
import persistence.StorageFile
import result.ResultStore
import services.BaseService
import store.KeyedFlows
import worker.EncodeHost
import worker.EncodeProgress

class EncodeService : BaseService() {
	enum class WorkerState {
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

	lateinit var pl: Storage

	private val serviceBridge = object : EncodeHost {
		val lock = ReentrantLock()
		val logger = object : android.support.v4.media.a_2() {
			// Error and warning lines are written both to the app log and to encode.log; any
			// failure while logging is reported, never thrown back into the encoder.
			override fun H0(module: String?, message: String, e: Throwable?) {
				try {
					val line = "E [$module] $message"
					if (e == null) {
						AppLog.error(line)
					} else {
						AppLog.error(e, line)
					}
					logFile.appendLine(line)
				} catch (t: Throwable) {
					AppLog.report(t)
				}
			}

			override fun P0(module: String, message: String) {
				try {
					val line = ". [$module] $message"
					AppLog.debug(line)
					logFile.appendLine(line)
				} catch (t: Throwable) {
					AppLog.report(t)
				}
			}

			override fun d1(module: String?, message: String) {
				// Info lines go only to the app log, not to encode.log.
				val line = ". [$module] $message"
				AppLog.info(line)
			}

			override fun e1(module: String, message: String, e: Throwable?) {
				try {
					val line = "W [$module] $message"
					if (e == null) {
						AppLog.warn(line)
					} else {
						AppLog.warn(e, line)
					}
					logFile.appendLine(line)
				} catch (t: Throwable) {
					AppLog.report(t)
				}
			}
		}

		override fun context(): Context {
			return pl.context
		}

		override fun settings(): Settings {
			return pl.settings
		}

		override fun logger(): android.support.v4.media.a_2 {
			return logger
		}

		override fun progress(): EncodeProgress? {
			return pl.workerStatus.progress
		}

		override fun project(): Project {
			return pl.project
		}

		override fun readRaw(rawResId: Int): String {
			return pl.readRaw(rawResId)
		}

		override fun onFrame(frameBitmap: Bitmap?) {
			// The thumbnail is stored on a new thread per frame so the encode loop is not blocked;
			// nothing orders these threads, so a later frame's store can finish before an earlier
			// one.
			Thread {
				pl.workerStatus.putThumbnail(frameBitmap)
			}.start()
		}
	}

	var foregroundNotifier: EncodeNotification? = null
	var workerThread: Thread? = null

	// エンコード中のログを書き込むファイル
	lateinit var logFile: StorageFile
	var resultStore: ResultStore? = null

	fun isStorageEnough(descriptor: FileDescriptor): Boolean {
		val freeSpace = try {
			Os.fstatvfs(descriptor).let { it.f_bavail * it.f_bsize }
		} catch (t: Throwable) {
			AppLog.report(t)
			-1L
		}
		// The free byte count, including -1 on failure, is recorded in the progress before the
		// decision so it reaches the result summary.
		serviceBridge.progress()?.storageLeftBytes = freeSpace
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

	fun updateNotification(surfaceView: EncodeSession?) {
		if (surfaceView != null && surfaceView.isEncoding) {
			val audioEncoder = surfaceView.audioEncoder
			val host = surfaceView.host
			host.progress()?.audioEncoderEncodedSamples = audioEncoder.source.encodedSamples
			val h264Encoder = surfaceView.h264Encoder
			host.progress()?.h264EncoderEncodedFrames = h264Encoder.encodedFrames
			val muxer = surfaceView.muxer
			host.progress()?.run {
				// Sums bytes written across all muxer tracks.
				var s = 0L; for (x in muxer.tracks) { s += x.writtenBytes }
				muxerHeaderWriteSize = s
			}
			host.progress()?.run {
				// Duration follows the slowest track: the smallest last timestamp in microseconds,
				// divided by 1000 for milliseconds, or 0 when there are no tracks.
				muxerCurrentDuration = (muxer.tracks.minOfOrNull { it.lastTimestampUs } ?: 0L) / 1000L
			}
		}

		// 進捗の更新時刻を記録する
		val workerStatus = pl.workerStatus
		// The update time is written even when no session is encoding, so observers see the worker
		// is still alive.
		KeyedFlows.put(workerStatus.updatedAt, workerStatus.updatedAtKey, System.currentTimeMillis())

		foregroundNotifier?.let { notifier ->
			notifier.host.progress()?.let { progress ->
				val max = notifier.progressMax
				// With a fraction of 0.25 and a max of 1000, the bar is set to 250.
				val current = round(u_2.x(progress) * max).toInt()
				val context = notifier.context
				val content = context.getString(R.string.notification_text_ss).format("%.1f%%".format(u_2.x(progress) * 100.0f), u_2.k(progress))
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

	fun deleteTmpPreview() {
		try {
			pl.tempFile("tmp_preview.png").delete()
		} catch (t: Throwable) { AppLog.report(t) }
	}

	fun deleteResultSummary() {
		try {
			pl.file("encode_result_summary.json").delete()
		} catch (t: Throwable) { AppLog.report(t) }
	}

	fun writeResultSummary(progress: EncodeProgress) {
		try {
			pl.file("encode_result_summary.json").write(Json.encodeToString(EncodeProgress.serializer(), progress), false)
		} catch (t: Throwable) { AppLog.report(t) }
	}

	override fun onBind(intent: Intent): IBinder? {
		// バインドさせない
		return null
	}

	override fun onCreate() {
		super.onCreate()

		// logFile must be set before the first logger call below, since P0 appends to it.
		logFile = pl.file("encode.log")
		resultStore = ResultStore(pl)

		serviceBridge.logger.P0("Worker", "Creating service...")

		// startForeground is called in onCreate with an empty notification so the service is in
		// the foreground before any encode work starts.
		foregroundNotifier = EncodeNotification(this, serviceBridge).also { notifier ->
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
		if (pl.workerStatus.state() == WorkerState.Idle && workerThread == null) {
			Glide.get(pl.context).clearMemory()

			// エンコード処理をワーカースレッドで開始する
			val encodeJob = Thread(o2_2(5, this))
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
