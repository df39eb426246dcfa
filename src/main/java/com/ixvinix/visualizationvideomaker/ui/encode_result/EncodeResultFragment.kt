/*
 * Shows the screen after a successful encode. It appends an [ER] entry to the encode flow log,
 * sets the encode status to AllFinished through observeOnce and binds the layout to its view
 * model. It also caps the content width on wide screens, has the view model read the saved encode
 * summary and clears a notification after a delay. init runs after the binding has its lifecycle
 * owner, so the values it writes into the state flows reach the views through data binding.
 */
package com.ixvinix.visualizationvideomaker.ui.encode_result

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationCompat
import androidx.fragment.app.viewModels
import android.os.Handler
import android.os.Looper
import androidx.core.os.postDelayed
import com.ixvinix.visualizationvideomaker.EncodeService
import com.ixvinix.visualizationvideomaker.ui.MainActivity
import app.databinding.EncodeResultBinding
import app.debug.DebugLogger
import extensions.dpToPx
import extensions.getScreenWidthDp
import extensions.observeOnce
import extensions.setLayoutWidth
import notification.NotificationChannels
import base.BaseFragment

class EncodeResultFragment : BaseFragment() {

    val viewModel by viewModels<EncodeResultVm>()

    private lateinit var binding: EncodeResultBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This runs on every view creation, so a recreated view appends another [ER] entry.
        DebugLogger.appendEncodeFlow(viewModel.pl, "[ER]")
        observeOnce(this, viewLifecycleOwner) {
            viewModel.pl.uiEvents.setStatus(EncodeService.Status.AllFinished)
        }

        binding = EncodeResultBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            // The qualified this is needed because, inside apply, the bare name viewModel refers
            // to the binding's own variable.
            viewModel = this@EncodeResultFragment.viewModel
        }

        // Limit the contents to 600dp on wide screens
        val containerWidthPx = if (viewModel.pl.context.getScreenWidthDp() > 600f) {
            viewModel.pl.context.dpToPx(600f).toInt()
        } else {
            -1
        }
        binding.scrollContents.setLayoutWidth(containerWidthPx)

        // Called after the layout width is set, so init only fills text and never depends on the
        // view's size.
        viewModel.init()

        // Cancel the notification with id 123 after 3 seconds
        Handler(Looper.getMainLooper()).postDelayed(3000L) {
            // requireContext is read when the delayed block runs, three seconds after it was
            // posted.
            val context = requireContext()
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            val intent = Intent(context, MainActivity::class.java).apply {
                action = Intent.ACTION_MAIN
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            PendingIntent.getActivity(context, 1, intent, pendingFlags)
            NotificationCompat.Builder(context, NotificationChannels.VideoCreated.id)
                .setAutoCancel(true)
                .setOngoing(false)
            manager.cancel(123)
        }

        return binding.root
    }
}
