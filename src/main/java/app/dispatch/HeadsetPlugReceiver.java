/*
 * Broadcast receiver that takes no action on any intent, since onReceive has an empty body.
 */
package app.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class HeadsetPlugReceiver extends BroadcastReceiver {
  public static final int ACTION_INDEX = 0;

  @Override
  public void onReceive(Context context, Intent intent) {
  }
}
