package com.ixvinix.visualizationvideomaker.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.core.shared.data.TrackDataFormatter
import app.core.shared.screen.PropertyDummy
import app.core.shared.screen.debug.LoadTracksClickListener
import app.core.shared.screen.debug.RestartInstanceClickListener
import app.core.shared.screen.debug.SaveTracksClickListener
import app.core.shared.widget.CustomSnackbar

import com.bumptech.glide.Glide
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.ixvinix.visualizationvideomaker.App
import com.ixvinix.visualizationvideomaker.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 「アプリについて」をめくる Activity のコントローラを表すクラス。
 */
class AboutActivity : AppCompatActivity() {

    /**
     * この Activity のビューモデル。
     */
    private lateinit var property: PropertyDummy

    /**
     * glide キャッシュ削除スレッド。
     */
    private var cacheClearThread: Thread? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        // ViewModelProvider keeps the same PropertyDummy across configuration changes, and in this
        // class it serves only as the handle passed to App.fromViewModel in the debug dialog.
        property = ViewModelProvider(this).get(PropertyDummy::class.java)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // バージョン名を表示する
        findViewById<TextView>(R.id.txt_version).text = "1.11.8 (0064)"

        // ビルド日を表示し、長押しで trackPreferenceManager のダンプを表示する
        val buildDateTime = Date(1610709490515L)
        // The timestamp is formatted in the device's default time zone, so the day shown can
        // differ by one between zones.
        findViewById<TextView>(R.id.txt_build_date).text =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(buildDateTime)
        findViewById<TextView>(R.id.txt_build_date).setOnLongClickListener {
            val trackDataRepository = App.fromViewModel(property).trackDataRepository
            // The text is taken once, when the dialog opens, and the save listener gets this same
            // snapshot, so repository changes made while the dialog is open don't show in it.
            val trackPrmAsString = TrackDataFormatter.toText(trackDataRepository.tracks)

            val dialogView = View.inflate(
                    this, R.layout.dialog_debug_track_preference_manager, null)
            val dialogBuilder = AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setPositiveButton(android.R.string.ok, null)
            val dialog = dialogBuilder.create()

            dialogView.findViewById<TextView>(R.id.txt_contents).text = trackPrmAsString
            dialogView.findViewById<Button>(R.id.btn_save_tracks).setOnClickListener(
                    SaveTracksClickListener(this, trackPrmAsString))
            dialogView.findViewById<Button>(R.id.btn_load_tracks).setOnClickListener(
                    LoadTracksClickListener(this, dialogView))
            dialogView.findViewById<Button>(R.id.btn_restart_instance).setOnClickListener(
                    RestartInstanceClickListener(this, dialogView))

            dialog.show()
            // Returning true consumes the long press, so it isn't also handled as a normal click.
            true
        }

        // Glide のキャッシュを削除する
        findViewById<Button>(R.id.btn_clear_glide_cache).setOnClickListener {
            // While a clear is running the field is non-null, so further taps do nothing, and the
            // worker resets the field itself once the cache is cleared.
            if (cacheClearThread == null) {
                cacheClearThread = Thread(Runnable {
                    // Glide's clearDiskCache has to run off the main thread, which is why it runs
                    // inside this separate Thread.
                    Glide.get(App.fromActivity(this@AboutActivity)).clearDiskCache()
                    cacheClearThread = null
                    // The snackbar touches views, so showing it is posted back to the main looper
                    // rather than run on the worker.
                    Handler(Looper.getMainLooper()).post {
                        val style = CustomSnackbar.Style(-1,
                                ContextCompat.getColor(this@AboutActivity, R.color.colorAccent))
                        CustomSnackbar.show(style,
                                this@AboutActivity.findViewById<ScrollView>(R.id.scroll_view),
                                this@AboutActivity.getString(R.string.cache_cleared))
                    }
                })
                cacheClearThread?.start()
            }
        }

        // オープンソースライセンスを表示する
        findViewById<Button>(R.id.btn_oss).setOnClickListener {
            startActivity(Intent(this, OssLicensesMenuActivity::class.java))
        }

        // 以下、テキストレベルで余白付きの OSS ライセンスを表示する
        val ossLibs = resources.getStringArray(R.array.oss_libs)
        // Entries are joined with one blank line between them and none at either end: ["A", "B"]
        // becomes "A\n\nB", and an empty array leaves the text empty.
        var libs = ""
        ossLibs.forEach { lib ->
            if (libs.isNotEmpty()) libs += "\n\n"
            libs += lib
        }
        findViewById<TextView>(R.id.txt_oss_libs).text = libs

        // Copyright 表記を表示する
        findViewById<TextView>(R.id.txt_copyright).text = this.getString(R.string.copyright)
    }

    /**
     * android.R.id.home is the up arrow enabled in onCreate, and every other item goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // 戻るボタン押下で、Activity を終了する
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
