/*
 * Captures the arguments of an open-session request so they can be replayed later. When the
 * deferred value arrives, handle casts it to NativeSessionApi and calls openSession with the
 * stored values. A provider holding any other type makes that cast throw ClassCastException.
 */
package crashlytics;

import deferred.Deferred;
import deferred.Provider;
import settings.SettingsData;

public final class DeferredOpenSession implements Deferred.Handler {
    public final SettingsData settingsData;
    public final String sessionId;
    public final String sessionPath;
    public final long timestamp;

    public DeferredOpenSession(String sessionId, String sessionPath, long timestamp, SettingsData settingsData) {
        this.sessionId = sessionId;
        this.sessionPath = sessionPath;
        this.timestamp = timestamp;
        this.settingsData = settingsData;
    }

    @Override
    public final void handle(Provider provider) {
        ((NativeSessionApi) provider.get()).openSession(this.sessionId, this.sessionPath, this.timestamp, this.settingsData);
    }
}
