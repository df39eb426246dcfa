/*
 * Hosts a consent form in a WebView and tears it down again. load builds a ConsentWebView from the
 * settings and bridge that the view factory supplies, enables JavaScript, stores the caller's
 * listener pair in listeners, loads formData's HTML against its base URL, and posts a TaskRunnable
 * to the main handler ten seconds later. dismiss closes any open dialog, clears settings.target
 * and unregisters the activity lifecycle callbacks. The atomic references hold the state that
 * these calls and the callbacks share.
 */
package app.consent;

import android.app.Application;
import android.app.Dialog;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import tasks.TaskRunnable;
import util.MathUtils;

public final class ConsentForm {

    public final Application application;
    public final ConsentSettings settings;
    public final ConsentStorage storage;
    public final MediaStoreQueries formData;

    public ConsentWebView webView;
    public final Provider viewFactory;
    public Dialog dialog;

    public final AtomicBoolean shown = new AtomicBoolean();

    public final AtomicReference<ConsentListenerPair> listeners = new AtomicReference<>();
    public final AtomicReference activityRef = new AtomicReference<>();
    public final AtomicReference<ActivityCallbacks> lifecycleCallbacks = new AtomicReference<>();

    public boolean closed = false;

    public ConsentForm(
            Application application,
            ConsentSettings settings,
            ConsentStorage storage,
            MediaStoreQueries formData,
            Provider viewFactory) {
        this.application = application;
        this.settings = settings;
        this.storage = storage;
        this.formData = formData;
        this.viewFactory = viewFactory;
    }

    public final void load(consentapi.FormLoadSuccessListener listener, consentapi.FormLoadFailureListener failureListener) {
        // viewFactory must be a ConsentViewFactory, because its settingsProvider and
        // bridgeProvider supply the parts of the new view.
        ConsentViewFactory consentDialogViewFactory = (ConsentViewFactory) viewFactory;
        ConsentSettings appSettings = (ConsentSettings) consentDialogViewFactory.settingsProvider.get();
        Handler uiHandler = AppThreads.mainHandler;
        // Fails before any view is created if the shared main handler has not been set.
        MathUtils.checkNotNull(uiHandler);
        WebViewBridge consentDialogViewClientFactory = ((WebViewBridgeProvider) consentDialogViewFactory.bridgeProvider).get();
        ConsentWebView consentDialog = new ConsentWebView(appSettings, uiHandler, consentDialogViewClientFactory);

        // The field is set first, so the later read of this.webView returns this same view.
        webView = consentDialog;
        // Transparent background.
        consentDialog.setBackgroundColor(0);

        consentDialog.getSettings().setJavaScriptEnabled(true);

        ConsentWebView webView = consentDialog;
        webView.setWebViewClient(new ConsentWebViewClient(webView));
        // The pair is stored before the page starts loading, and a later load replaces the
        // previous pair.
        this.listeners.set(new ConsentListenerPair(listener, failureListener));
        ConsentWebView webView1 = this.webView;
        MediaStoreQueries mediaStoreQueries = this.formData;
        String baseUrl = mediaStoreQueries.baseUrl;
        String formHtml = mediaStoreQueries.html;

        webView1.loadDataWithBaseURL(baseUrl, formHtml, "text/html", "UTF-8", null);
        // 10 * 1000 gives a delay of 10000 ms.
        uiHandler.postDelayed(new TaskRunnable(9, this),
                (long) 10 * 1000);
    }

    public final void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        this.settings.target = null;
        // getAndSet(null) hands the callbacks to only one caller, so a repeated dismiss does not
        // unregister them twice.
        ActivityCallbacks activityCallbacks = this.lifecycleCallbacks.getAndSet(null);
        if (activityCallbacks != null) {
            activityCallbacks.owner.application.unregisterActivityLifecycleCallbacks(activityCallbacks);
        }
    }
}
