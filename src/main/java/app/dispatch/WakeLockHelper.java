/*
 * Fetches the power service through the application context on construction, holding the result
 * only in a local variable.
 */
package app.dispatch;

import android.content.Context;
import android.os.PowerManager;

public final class WakeLockHelper {

    public WakeLockHelper(Context context) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext()
                .getSystemService(Context.POWER_SERVICE);
    }
}
