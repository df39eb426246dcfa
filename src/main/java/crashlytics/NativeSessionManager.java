/*
 * Stands in for a native session implementation that may arrive later. Queries read delegateRef
 * and fall back to the no-op session or false while it is null. openSession never touches the
 * delegate; it queues its arguments on the deferred provider instead.
 */
package crashlytics;

import callbacks.IndexedCallback;

import java.util.concurrent.atomic.AtomicReference;

import deferred.Deferred;
import providers.OptionalProvider;
import settings.SettingsData;
import text.LogMessages;

public final class NativeSessionManager implements NativeSessionApi {
    /**
     * Shared session that getSession returns whenever no delegate is set. It has no members of its
     * own.
     */
    public static final NoOpSession NOOP_SESSION = new NoOpSession();
    public final Deferred<NativeSessionApi> deferredProvider;
    /**
     * Starts null. Every query reads it once into a local, so the null check and the call use the
     * same value.
     */
    public final AtomicReference<NativeSessionApi> delegateRef = new AtomicReference<>(null);

    public static final class NoOpSession implements NativeSession {
    }

    public NativeSessionManager(Deferred<NativeSessionApi> provider) {
        // The provider is also given a callback wrapping this manager, to run once the provider is
        // available.
        this.deferredProvider = provider;
        ((OptionalProvider) ((Deferred) provider)).whenAvailable(new IndexedCallback(6, this));
    }

    @Override 
    public final NativeSession getSession(String sessionId) {
        NativeSessionApi delegate = this.delegateRef.get();
        if (delegate == null) {
            return NOOP_SESSION;
        }
        return delegate.getSession(sessionId);
    }

    @Override 
    public final boolean isAvailable() {
        NativeSessionApi delegate = this.delegateRef.get();
        return delegate != null && delegate.isAvailable();
    }

    @Override 
    public final boolean hasSession(String sessionId) {
        NativeSessionApi delegate = this.delegateRef.get();
        return delegate != null && delegate.hasSession(sessionId);
    }

    @Override 
    public final void openSession(String sessionId, String sessionPath, long timestamp, SettingsData settingsData) {
        // Logged at verbose level, so it appears only when the FirebaseCrashlytics tag is enabled.
        CrashlyticsLogger.INSTANCE.verbose(LogMessages.concat("Deferring native open session: ", sessionId));
        // The request is queued rather than sent to delegateRef. It runs through
        // DeferredOpenSession once the provider supplies an implementation.
        DeferredOpenSession deferredOpenSession = new DeferredOpenSession(sessionId, sessionPath, timestamp, settingsData);
        ((OptionalProvider) this.deferredProvider).whenAvailable(deferredOpenSession);
    }
}
