package app.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

/** Manages the receiver for becoming noisy events (e.g. headphones being disconnected). */
public final class AudioBecomingNoisyManager {

    public final Context context;
    public final NoisyReceiver noisyReceiver;

    public boolean isRegistered;

    /**
     * Creates an instance which notifies {@code eventListener} of becoming noisy events on
     * {@code eventHandler}.
     */
    public AudioBecomingNoisyManager(Context context, Handler eventHandler, PlayerImpl.ComponentListener eventListener) {
        // Only the application context is kept, so no shorter-lived context passed in stays
        // referenced.
        this.context = context.getApplicationContext();
        this.noisyReceiver = new NoisyReceiver(eventHandler, eventListener);
    }

    /** Unregisters the receiver if it is registered. */
    public final void unregister() {
        // The flag guards this call, because unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        if (isRegistered) {
            context.unregisterReceiver(noisyReceiver);
            isRegistered = false;
        }
    }

    public final class NoisyReceiver extends BroadcastReceiver implements Runnable {

        public final Handler handler;
        /**
         * run() casts this back to PlayerImpl.ComponentListener, so only that type may be stored.
         */
        public final EventListener listener;

        public NoisyReceiver(Handler handler, PlayerImpl.ComponentListener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                // Only relayed here; the work runs later on the handler's thread.
                handler.post(this);
            }
        }

        @Override
        public void run() {
            // Checked again when the post runs, so a broadcast that arrives just before
            // unregister() does nothing after it.
            if (isRegistered) {
                ((PlayerImpl.ComponentListener) listener).outer.updatePlayWhenReady(-1, 3, false);
            }
        }
    }

    /** Receives becoming noisy events. */
    public interface EventListener {}
}
