/*
 * Handles a JSON settings reply: on success it caches and persists a changed settings string with
 * its time and runs the store's runnables, then reports the outcome either way.
 */
package app.ads;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.eu1;
import com.google.android.gms.internal.ads.ii1;
import com.google.android.gms.internal.ads.qi1;
import com.google.android.gms.internal.ads.qu1;
import com.google.android.gms.internal.ads.v20;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import w7.h1_2;

public final class SettingsCallback implements eu1 {
    public final qi1 listener;
    public final ii1 settings;

    public SettingsCallback(qi1 qi, ii1 ii) {
        listener = qi;
        settings = ii;
    }

    @Override
    public final lb.b_2 d(Object obj) throws JSONException {
        JSONObject jsonObject = (JSONObject) obj;
        // A missing flag counts as failure, so the store is left untouched.
        boolean isSuccessful = jsonObject.optBoolean("isSuccessful", false);
        if (isSuccessful) {
            // Throws JSONException if success is reported without the settings key.
            String stringValue = jsonObject.getString("appSettingsJson");
            s_2 services = s_2.A;
            h1_2 store = services.g.c();
            store.D();
            synchronized (store.a) {
                services.j.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // Only a non-null string that differs from the cached e is stored; sending the
                // same text again only refreshes the timestamp f.
                if (stringValue != null && !stringValue.equals(store.p.e)) {
                    store.p = new v20(stringValue, currentTimeMillis);
                    SharedPreferences.Editor editor = store.g;
                    // With no editor, the new value is kept in memory only.
                    if (editor != null) {
                        editor.putString("app_settings_json", stringValue);
                        store.g.putLong("app_settings_last_update_ms", currentTimeMillis);
                        store.g.apply();
                    }
                    store.E();
                    // The runnables run while store.a is still held.
                    for (Runnable runnable : (ArrayList<Runnable>) store.c) {
                        runnable.run();
                    }
                } else {
                    store.p.f = currentTimeMillis;
                }
            }
        }
        ii1 settings = this.settings;
        qi1 listener = this.listener;
        // This runs on both paths, so a failed reply still reaches the listener.
        settings.s0(isSuccessful);
        listener.b(settings.m());
        return qu1.a0(null);
    }
}
