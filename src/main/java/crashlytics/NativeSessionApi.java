/*
 * Declares how native crash sessions are opened, looked up and checked, and whether native support
 * exists.
 */
package crashlytics;

import settings.SettingsData;

public interface NativeSessionApi {
    void openSession(String sessionId, String sessionPath, long timestamp, SettingsData settingsData);

    NativeSession getSession(String sessionId);

    boolean hasSession(String sessionId);

    boolean isAvailable();
}
