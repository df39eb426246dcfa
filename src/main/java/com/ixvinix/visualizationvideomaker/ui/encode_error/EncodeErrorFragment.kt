/*
 * Shows the screen for a failed encode. When the view is created, it sets the app-wide encode
 * status to AllFinished through observeOnce and reads the is_fatal flag from its arguments into
 * the view model. It then inflates a binding that reads that view model, and posts a delayed block
 * on the main looper that clears a notification. The view model's init runs before the binding is
 * built, so the flows the layout binds to already hold the storage name and log text when the
 * binding is first attached.
 */
package com.ixvinix.visualizationvideomaker.ui.encode_error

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
import app.databinding.EncodeErrorBinding
import errorui.InjectableErrorFragment
import extensions.observeOnce
import notification.NotificationChannels

class EncodeErrorFragment : InjectableErrorFragment() {

    private val viewModel by viewModels<EncodeErrorVm>()

    private lateinit var binding: EncodeErrorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        observeOnce(this, viewLifecycleOwner) {
            // The status goes through the controller owned by the view model, so it reaches the
            // same uiEvents that the rest of the app reads.
            viewModel.pl.uiEvents.setStatus(EncodeService.Status.AllFinished)
        }

        // A missing argument bundle and a missing key both give false, so the screen is treated as
        // non-fatal by default, and init then clears the interstitial loader's error.
        val isFatal = arguments?.getBoolean("is_fatal") ?: false
        viewModel.init(isFatal)

        binding = EncodeErrorBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
            // Long log lines stay on one line and scroll sideways instead of wrapping.
            messageText.setHorizontallyScrolling(true)
        }

        // Cancel the notification with id 123 after 3 seconds
        Handler(Looper.getMainLooper()).postDelayed(3000L) {
            // requireContext is called when the delayed block runs, three seconds after posting,
            // not when onCreateView runs.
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
