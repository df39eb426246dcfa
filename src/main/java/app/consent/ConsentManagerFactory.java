/*
 * Factory that builds a ConsentManager from its injected providers. get resolves every provider
 * again on each call and casts each result to the type that ConsentManager expects. It takes the
 * main handler and the background executor from AppThreads rather than from a provider.
 */
package app.consent;

import android.app.Application;
import android.os.Handler;

import com.google.android.gms.internal.ads.fw;

import util.MathUtils;

public final class ConsentManagerFactory implements Factory {
    public final Provider applicationProvider;
    public final Provider settingsProvider;
    public final Provider storageProvider;
    public final Provider requestProvider;
    public final Provider formProvider;
    public final Provider clientProvider;
    public final Provider handlerProvider;

    public ConsentManagerFactory(
            InstanceProvider applicationProvider,
            Provider settingsProvider,
            Provider storageProvider,
            Provider requestProvider,
            RequestFactoryProvider formProvider,
            MediaTags clientProvider,
            Provider handlerProvider) {
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.requestProvider = requestProvider;
        this.formProvider = formProvider;
        this.clientProvider = clientProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final ConsentManager get() {
        Application application =
                (Application) applicationProvider.get();
        // settingsProvider is read as a JsonIntReader, and any other result type fails this cast.
        JsonIntReader consentSettings =
                (JsonIntReader) settingsProvider.get();
        Handler mainHandler = AppThreads.mainHandler;
        // Both shared thread objects are checked, so get fails early if AppThreads has not set
        // them.
        MathUtils.checkNotNull(mainHandler);
        ThreadExecutor executor = AppThreads.executor;
        MathUtils.checkNotNull(executor);
        ConsentStorage consentStorage =
                (ConsentStorage) storageProvider.get();
        ConsentInfoHolder consentInfoHolder =
                (ConsentInfoHolder) requestProvider.get();
        RequestFactory formLoader =
                ((RequestFactoryProvider) formProvider).get();
        fw client =
                ((MediaTags) clientProvider).get();
        // handlerProvider supplies the ExecutorHolder, not a Handler.
        ExecutorHolder initializationHelper =
                (ExecutorHolder) handlerProvider.get();
        return new ConsentManager(
                application,
                mainHandler,
                executor,
                consentStorage,
                consentInfoHolder,
                formLoader,
                client,
                initializationHelper);
    }
}
