/*
 * Runnable that does one of two jobs, chosen by the constructor that built it. Mode 0 runs a
 * consent information update for a ConsentManager: it builds and executes a request, saves the
 * returned status values, caches the returned form content, and reports success or failure to the
 * caller's listeners. Mode 1 queues a measurement service query built from two strings and fresh
 * app metadata. The generic fields hold different objects in each mode, and run casts them back to
 * the types it needs.
 */
package app.consent;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.internal.ads.r10;
import com.google.android.gms.internal.consent_sdk.zzi;

import support.TextUtils2;

import measurement.AppMetadata;
import measurement.MeasurementApi;
import measurement.MeasurementHost;
import measurement.ServiceClient;
import measurement.ServiceQueryTask;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentTask implements Runnable {
    /**
     * The first constructor sets 0 and the second sets 1, and run sends any non-zero value to the
     * measurement branch.
     */
    public final int mode;
    public final Object source;
    public final Object data;
    public final Object label;
    public final Object extra;
    public final Activity activity;

    public ConsentTask(ConsentManager consentManager, Activity activity, consentapi.RequestParameters parameters, callbacks.InfoUpdateCallback successListener, TextUtils2 failureListener) {
        mode = 0;
        source = consentManager;
        this.activity = activity;
        data = parameters;
        label = successListener;
        extra = failureListener;
    }

    public final void run() {
        int mode = this.mode;
        Object label = this.label;
        Object data = this.data;
        Object source = this.source;
        Object extra = this.extra;
        switch (mode) {
            case 0:
                ConsentManager consentManager = (ConsentManager) source;
                Activity activity = this.activity;
                consentapi.RequestParameters parameters = (consentapi.RequestParameters) data;
                consentapi.InfoUpdateSuccessListener successListener = (consentapi.InfoUpdateSuccessListener) label;
                consentapi.InfoUpdateFailureListener failureListener = (consentapi.InfoUpdateFailureListener) extra;
                Handler handler = consentManager.handler;
                ConsentStorage consentStorage = consentManager.storage;
                try {
                    // Throws NullPointerException on null parameters, and the RuntimeException
                    // handler below turns that into a reported failure.
                    parameters.getClass();
                    Log.i("UserMessagingPlatform", "Use new ConsentDebugSettings.Builder().addTestDeviceHashedId(\"" + DeviceIdHasher.hashedDeviceId(consentManager.application) + "\") to set this as a debug device.");
                    ConsentRequest request = consentManager.prepareRequest(consentManager.requestFactory.create(activity, parameters));
                    ConsentRequestCall call = new ConsentRequestCall(consentManager.client, request);
                    QueryScope result = call.execute();
                    int consentStatus = result.consentStatus;
                    // Both values are saved with apply, so the writes finish in the background,
                    // and the requirement status is stored by its enum name.
                    consentStorage.preferences.edit().putInt("consent_status", consentStatus).apply();
                    consentapi.PrivacyOptionsRequirementStatus requirementStatus = result.privacyOptionsRequirementStatus;
                    consentStorage.preferences.edit().putString("privacy_options_requirement_status", requirementStatus.name()).apply();
                    ConsentInfoHolder consentInfoHolder = consentManager.infoHolder;
                    MediaStoreQueries mediaStoreQueries = result.formContent;
                    // Caches the returned form content, the MediaStoreQueries that carries a
                    // form's HTML and base URL.
                    consentInfoHolder.formContent.set(mediaStoreQueries);
                    // Success is delivered through the executor holder's executor, while both
                    // failure paths post to the main handler.
                    consentManager.executorHolder.executor.execute(new r10(1, consentManager, successListener, result));
                    return;
                } catch (zzi error) {
                    handler.post(new CallbackRunnable(failureListener, error, 1));
                    return;
                } catch (RuntimeException e) {
                    // Any other runtime exception becomes a zzi with code 1 whose message includes
                    // the full stack trace.
                    zzi failure = new zzi("Caught exception when trying to request consent info update: ".concat(String.valueOf(Log.getStackTraceString(e))), 1);
                    handler.post(new dispatch.DispatchRunnable(failureListener, failure, 9));
                    return;
                }
            default:
                // In mode 1, extra holds the MeasurementApi, source holds the AtomicReference, and
                // data and label hold the two query strings.
                ServiceClient serviceClient = ((MeasurementHost) ((MeasurementApi) extra).host).serviceClient();
                AtomicReference atomicReference = (AtomicReference) source;
                String firstArg = (String) data;
                String secondArg = (String) label;
                // Both checks run before the metadata is built, so a call from the wrong thread or
                // before initialization stops here.
                serviceClient.checkOnWorkerThread();
                serviceClient.checkInitialized();
                AppMetadata appMetadata = serviceClient.createAppMetadata(false);
                serviceClient.enqueue(new ServiceQueryTask(serviceClient, atomicReference, firstArg, secondArg, appMetadata));
                return;
        }
    }

    public ConsentTask(MeasurementApi api, AtomicReference reference, String firstArg, String secondArg) {
        mode = 1;
        this.extra = api;
        this.source = reference;
        this.activity = null;
        this.data = firstArg;
        this.label = secondArg;
    }
}
