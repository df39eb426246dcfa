/*
 * Application class that prepares logging, the saved night mode, Crashlytics keys and the two
 * video notification channels when the process starts, then reacts to every encode state change
 * for as long as the process lives. pl is lateinit and is first read after super.onCreate(), so it
 * must be assigned by then. onCreate resets the shared state in pl.uiEvents and stops any
 * EncodeService left running before it starts collecting pl.uiEvents.messageFlow with
 * EncodeStateCollector through pl.launch. The collector posts or clears notification 123, stops
 * the service and updates flags for each state. cleanUpSession tears down an editing session only
 * while the state is Idle, then starts EncodeService.
 */
package com.ixvinix.visualizationvideomaker

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager
import app.di.AnalyticsIdListener
import app.di.CompatHelper
import app.di.InjectingApplication
import ads.AdsUtils
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import com.ixvinix.visualizationvideomaker.ui.ThemeSettings
import app.debug.DebugLogger
import ff.ChannelFactory
import ff.NotificationChannelSpec
import app.search.ErrorRethrower
import audio.AudioEditState
import app.billing.prefs.AppController
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.billing.EditMode
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale

class App : InjectingApplication() {

    // VERBOSE と DEBUG のログは出力しない
    class ReleaseLogTree : Timber.DebugTree() {
        /**
         * Only the early return filters; INFO, WARN, ERROR and ASSERT messages pass to DebugTree
         * unchanged, together with any throwable.
         */
        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?,
        ) {
            if (priority == Log.VERBOSE || priority == Log.DEBUG) return
            super.log(priority, tag, message, t)
        }
    }

    /**
     * Shared controller used here for navigation, internal and cache files, preferences, the
     * encode state flow and launching coroutines; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pl: AppController
    /**
     * Becomes true only at the very end of onCreate, so it is true on entry only if onCreate
     * already ran on this same instance.
     */
    private var initialized = false

    /**
     * The steps run in order: close navigation, release the mediator, clear the track list and
     * Glide's memory cache, delete the two temporary files, then start EncodeService.
     */
    fun cleanUpSession(mediator: AudioEditState) {
        // クリーンアップを行う。

        // 現時点で動画クリエイト中でないことをここで確認する。
        // 万一クリエイト中だったら何もせず中断する。
        if (pl.uiEvents.currentState() != EncodeService.EncodeState.Idle) return

        pl.navigate(R.id.action_close_main, null, null)

        mediator.release()

        // トラックリストをクリア。
        Timber.i("Track list cleared")
        pl.adManager.setTracks(emptyList())
        Glide.get(pl.context).clearMemory()
        // エンコード記録ファイル
        try {
            // Each deletion has its own try, so a failure is only logged and the remaining steps
            // still run.
            pl.getInternalFile("encode.log").deleteFile()
        } catch (e: Throwable) {
            Timber.e(e)
        }
        // プレビュー画像の一時ファイルを削除
        try {
            pl.getCacheFile("tmp_preview.png").deleteFile()
        } catch (e: Throwable) {
            Timber.e(e)
        }

        // API 26 and later go through CompatHelper.startForegroundService, older versions use
        // plain startService; the "a" and "b" entries record which branch ran.
        val serviceIntent = Intent(this, EncodeService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DebugLogger.appendEncodeFlow(pl, "a")

            CompatHelper.startForegroundService(this, serviceIntent)
        } else {
            DebugLogger.appendEncodeFlow(pl, "b")

            startService(serviceIntent)
        }
    }

    /**
     * Called just before the process is ended to relaunch the app: stops the encode service, so
     * the new process does not find it left over.
     */
    fun prepareForRestart() {
        stopEncodeService()
    }

    /**
     * stopService does nothing when the service is not running, so this is called unconditionally
     * from onCreate and from every finished state.
     */
    fun stopEncodeService() {
        // エンコーダーサービス停止
        stopService(Intent(this, EncodeService::class.java))
    }

    /**
     * Timber is planted first so all later steps can log, and the night mode is set before
     * super.onCreate() so it is in place before any activity is created.
     */
    override fun onCreate() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        Timber.plant(ReleaseLogTree())

        Timber.i("########################")
        Timber.i("# Application launched #")
        Timber.i("########################")

        // ダークモード設定の反映
        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        // "Yes" forces dark and "No" forces light; a missing key yields the FollowSystem name,
        // which, like any other string, falls to MODE_NIGHT_FOLLOW_SYSTEM.
        val darkMode = pref?.getString("dark_mode", ThemeSettings.ThemeMode.FollowSystem.name)
        darkMode?.let {
            when (it) {
                "Yes" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                "No" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }
        super.onCreate()

        // A second onCreate on this instance is not stopped; it is logged and reported to
        // Crashlytics as a non-fatal AppAlreadyRunning, then setup continues.
        if (initialized) {
            val msg = "onCreate called twice debugInitCheck=${pl.stateStore.debugInitCheck}"
            Timber.w(msg)

            FirebaseCrashlytics.getInstance().recordException(AppAlreadyRunning(msg))
        }

        // エンコーダーサービス停止漏れをカバー
        pl.uiEvents.reset()
        stopEncodeService()

        // The PID is spliced into the pattern itself; it contains only digits, which
        // SimpleDateFormat copies literally, so PID 4321 gives a line starting "[4321 " followed
        // by the formatted time and "]".
        @SuppressLint("SimpleDateFormat")
        val timeString = SimpleDateFormat("[${Process.myPid()} " + "yyyy/MM/dd HH:mm:ss]",
            Locale.US).format(System.currentTimeMillis())
        DebugLogger.appendEncodeFlow(pl, timeString)

        // 初回起動時刻の記録
        try {
            // API 33 and later need the PackageInfoFlags overload, older versions the deprecated
            // int one; any failure is only logged and the key is then not set.
            val context = pl.context
            val packageInfo: PackageInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.packageManager.getPackageInfo(context.packageName,
                        PackageManager.PackageInfoFlags.of(0))
                } else {
                    @Suppress("DEPRECATION")
                    context.packageManager.getPackageInfo(context.packageName, 0)
                }
            @SuppressLint("SimpleDateFormat")
            val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
            val firstInstallTime = formatter.format(packageInfo.firstInstallTime)
            // Custom keys are attached to later crash reports from this process.
            FirebaseCrashlytics.getInstance().setCustomKey("first_install_time", firstInstallTime)
        } catch (e: Throwable) {
            Timber.e(e)
        }

        // Recorded on every launch so crash reports show how many videos this user had created.
        val successfulVideoCreation: Int = pl.adController.successfulVideoCreation
        FirebaseCrashlytics.getInstance().setCustomKey("successful_video_creation", successfulVideoCreation)

        // リスナー登録
        FirebaseInstallations.getInstance().id.addOnCompleteListener(AnalyticsIdListener(this))

        // 📣通知チャネルの作成
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26; when the channel is already registered it is left
            // as it is, so settings the user changed on it are kept.
            val spec = NotificationChannelSpec.CreatingVideo
            // チャネルがすでに登録済みであれば何もしない
            val manager =
                applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channelId = spec.channelId()
            val name = spec.channelName()
            val description = spec.channelDescription()
            if (manager.getNotificationChannel(channelId) == null) {
                val mChannel: NotificationChannel = ChannelFactory.create(channelId, name)
                mChannel.description = description
                manager.createNotificationChannel(mChannel)
            }
        }
        // 📣動画書き出し完了通知（失敗／成功）のチャネル登録
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This channel must exist before EncodeStateCollector posts its Succeeded or Failed
            // notification on it.
            val spec = NotificationChannelSpec.VideoCreated
            // チャネルがすでに登録済みであれば何もしない
            val manager =
                applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channelId = spec.channelId()
            val name = spec.channelName()
            val description = spec.channelDescription()
            if (manager.getNotificationChannel(channelId) == null) {
                val mChannel: NotificationChannel = ChannelFactory.create(channelId, name)
                mChannel.description = description
                manager.createNotificationChannel(mChannel)
            }
        }

        // 設定値整理系
        pl.adController.let {
            // Users who already have "track_list" saved but lack the newer keys get Advanced edit
            // mode and both gestures enabled; installs without "track_list" skip this and keep the
            // defaults.
            val stz = it.preferences
            if (stz.contains("track_list")) {
                // 既存ユーザーで未設定の項目に値を入れる
                if (!stz.contains("edit_mode")) it.editMode = EditMode.Advanced
                if (!stz.contains("allow_swipe_to_move")) it.allowSwipeToMove = true
                if (!stz.contains("allow_pinch_to_resize")) it.allowPinchToResize = true
            }

            // The renderException flag is consumed here: both pending flags are raised and it is
            // cleared, so this runs once per recorded exception.
            if (it.renderException) {
                it.hasPendingWrite = true
                it.hasPendingRead = true
                it.renderException = false
            }
        }

        // エンコード状態の変化を監視する
        pl.launch {
            // collect never returns while the flow stays active, so this coroutine keeps handling
            // state changes until pl's scope is cancelled.
            pl.uiEvents.messageFlow.collect(EncodeStateCollector(this@App))
        }

        // Set last, so an exception earlier in onCreate leaves both markers unset.
        initialized = true
        pl.stateStore.debugInitCheck = true

        // "[AO]" marks in the encode flow log that onCreate reached its end.
        DebugLogger.appendEncodeFlow(pl, "[AO]")
    }

    /**
     * Every emitted value must be an EncodeService.EncodeState despite the type parameter; the
     * cast in emit throws ClassCastException for anything else.
     */
    class EncodeStateCollector<T>(val app: App) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            val v = value as EncodeService.EncodeState
            when (v) {
                // Canceled posts no notification; it stops the service and moves the shared state
                // on to AllFinished.
                EncodeService.EncodeState.Canceled -> {
                    app.stopEncodeService()
                    app.pl.uiEvents.setState(EncodeService.EncodeState.AllFinished)

                    DebugLogger.appendEncodeFlow(app.pl, "1")
                }
                // Posts a "finished" notification on the VideoCreated channel; tapping it opens
                // MainActivity in a new task and dismisses the notification.
                EncodeService.EncodeState.Succeeded -> {
                    val notificationManager =
                        app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // FLAG_IMMUTABLE exists from API 23; request code 1 with FLAG_UPDATE_CURRENT
                    // reuses one PendingIntent and refreshes its extras each time.
                    val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                    val mainActivityIntent =
                        Intent(app, MainActivity::class.java).apply {
                            action = Intent.ACTION_MAIN
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }.let {
                            PendingIntent.getActivity(app, 1,
                                it,
                                pendingIntentFlags)
                        }
                    val notification =
                        NotificationCompat.Builder(app, NotificationChannelSpec.VideoCreated.channelId())
                            .setContentIntent(mainActivityIntent)
                            .setAutoCancel(true)
                            .setOngoing(false)
                            .setContentTitle(app.getString(R.string.finished))
                            .setContentText("")
                            .setSmallIcon(R.drawable.ic_notification_done)
                            .build()
                    // Id 123 is shared with the Failed branch, so a later result replaces an
                    // earlier one; AllFinished and Idle cancel this id.
                    notificationManager.notify(123, notification)
                    app.stopEncodeService()

                    DebugLogger.appendEncodeFlow(app.pl, "2")
                }
                // Same as Succeeded except for the error title and error icon.
                EncodeService.EncodeState.Failed -> {
                    val notificationManager =
                        app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                    val mainActivityIntent =
                        Intent(app, MainActivity::class.java).apply {
                            action = Intent.ACTION_MAIN
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }.let {
                            PendingIntent.getActivity(app, 1,
                                it,
                                pendingIntentFlags)
                        }
                    val notification =
                        NotificationCompat.Builder(app, NotificationChannelSpec.VideoCreated.channelId())
                            .setContentIntent(mainActivityIntent)
                            .setAutoCancel(true)
                            .setOngoing(false)
                            .setContentTitle(app.getString(R.string.error))
                            .setContentText("")
                            .setSmallIcon(R.drawable.ic_notification_error)
                            .build()
                    notificationManager.notify(123, notification)
                    app.stopEncodeService()

                    DebugLogger.appendEncodeFlow(app.pl, "3")
                }
                // No notification is posted; after the service stops, ErrorRethrower built from
                // pl.interstitialLoader is invoked on the main thread through AdsUtils.runOnMain.
                EncodeService.EncodeState.Fatal -> {
                    app.stopEncodeService()

                    DebugLogger.appendEncodeFlow(app.pl, "5")

                    AdsUtils.runOnMain { ErrorRethrower(app.pl.interstitialLoader)() }
                }
                // Clears the result notification and resets the shared state, ending the cycle
                // that Canceled, Succeeded or Failed began.
                EncodeService.EncodeState.AllFinished -> {
                    val notificationManager =
                        app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                    Intent(app, MainActivity::class.java).apply {
                        action = Intent.ACTION_MAIN
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }.let {
                        PendingIntent.getActivity(app, 1,
                            it,
                            pendingIntentFlags)
                    }
                    // 完了通知を消す
                    notificationManager.cancel(123)

                    DebugLogger.appendEncodeFlow(app.pl, "6")

                    app.pl.uiEvents.reset()
                }
                EncodeService.EncodeState.Idle -> {
                    val notificationManager =
                        app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                    Intent(app, MainActivity::class.java).apply {
                        action = Intent.ACTION_MAIN
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }.let {
                        PendingIntent.getActivity(app, 1,
                            it,
                            pendingIntentFlags)
                    }
                    // Both ids 123 and 456 are cleared, so no notification from an earlier run
                    // stays visible once the state is Idle.
                    notificationManager.cancel(123)
                    val notifyService =
                        app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notifyService.cancel(456)
                    // エンコード中の印のファイルが残っていれば、前回の動画作成は中断されている
                    val encodingFile = app.pl.getInternalFile("encoding")
                    // Finding the marker file deletes it and counts as interrupted; a failed check
                    // or delete is logged and counts as not interrupted, so the notice cannot be
                    // raised twice for one file.
                    val interrupted = try {
                        if (encodingFile.file.exists()) {
                            encodingFile.deleteFile()
                            true
                        } else {
                            false
                        }
                    } catch (t: Throwable) {
                        Timber.e(t)
                        false
                    }
                    // The flag stays set in adController for code elsewhere to read; nothing here
                    // clears it.
                    if (interrupted) {
                        app.pl.adController.serviceKilledNotice = true
                        Timber.w("The video creation seems to have been interrupted without error.")
                    }

                    // Entries "1" to "7" in the encode flow log record which branch handled each
                    // state.
                    DebugLogger.appendEncodeFlow(app.pl, "7")
                }
                else -> {}
            }
        }
    }
}
