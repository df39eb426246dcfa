/*
 * Packs many unrelated small jobs into one Runnable: kind picks the branch of run that executes,
 * and first and second carry that job's two operands, cast back to the types the branch expects.
 * The jobs cover setting a window background, opening a click URL, starting the JavaScript engine
 * load, notifying listeners, completing a call from a Future, and several measurement tasks. Any
 * kind outside 0 to 9 is handled as a failure notification. BlurredImageTask, for example, posts a
 * kind-0 instance to the main thread handler.
 */
package app.tasks;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.a01;
import com.google.android.gms.internal.ads.a1_2;
import com.google.android.gms.internal.ads.at;
import com.google.android.gms.internal.ads.bt;
import com.google.android.gms.internal.ads.ct;
import com.google.android.gms.internal.ads.es;
import com.google.android.gms.internal.ads.gt;
import com.google.android.gms.internal.ads.ht;
import com.google.android.gms.internal.ads.i7_2;
import com.google.android.gms.internal.ads.jv1;
import com.google.android.gms.internal.ads.o30;
import com.google.android.gms.internal.ads.ou0;
import com.google.android.gms.internal.ads.pu1;
import com.google.android.gms.internal.ads.qu1;
import com.google.android.gms.internal.ads.rk;
import com.google.android.gms.internal.ads.vs;
import com.google.android.gms.internal.ads.w2_2;
import com.google.android.gms.internal.ads.ye1;
import com.google.android.gms.internal.ads.zs;
import com.google.android.gms.internal.ads.zzasj;
import com.google.android.gms.internal.measurement.wc_2;
import com.google.android.gms.internal.measurement.xc_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import measurement.FeatureFlags;
import measurement.SessionLookup;
import measurement.ServiceClient;
import measurement.MeasurementStore;
import measurement.MeasurementLog;
import measurement.MeasurementUtils;
import measurement.MeasurementScion;
import measurement.AppInfo;
import measurement.MeasurementService;
import measurement.MeasurementPrefs;
import measurement.ConsentSettings;

import component.MeasurementComponent;

import time.WallClock;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import adclient.AdFlags;
import adclient.HtmlWrapperLoader;
import adclient.ListenerPayload;

import util.DebugLog;
import util.MainThread;
import util.ValueRef;

import app.ads.AdServices;

import tagging.TaggingLibraryJsInterface;

import taskapi.FailureCallback;
import taskapi.FailureListener;
import taskapi.TaskResult;

import checks.Checks;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch in run and, for kind 5, the custom toString; nothing checks that first
     * and second match the kind.
     */
    public final int kind;
    /**
     * Operands whose meaning and type depend entirely on kind; a mismatch shows up as a
     * ClassCastException in run.
     */
    public final Object first, second;

    public MultiTaskRunnable(ht factory, gt callback) {
        this.kind = 2;
        this.first = factory; this.second = callback;
    }
    public MultiTaskRunnable(MeasurementStore store, Runnable task) {
        this.kind = 9;
        this.first = store; this.second = task;
    }
    /**
     * Stores the arguments in the order given: BlurredImageTask passes (this, 0, drawable), so
     * first is the task and second the drawable, as case 0 expects.
     */
    public MultiTaskRunnable(Object o1, int kind, Object o2) {
        this.kind = kind;
        this.first = o1; this.second = o2;
    }
    /**
     * Same fields as the constructor above, but with the operands swapped: the first argument
     * becomes second, so callers must pick the overload that matches what the case code casts.
     */
    public MultiTaskRunnable(Object o2, Object o1, int kind) {
        this.kind = kind;
        this.second = o2; this.first = o1;
    }

    @Override
    public String toString() {
        // Only kind 5 gets a custom description; every other kind uses Object's default.
        switch (kind) {
            case 5: {
                i7_2 helper = new i7_2(MultiTaskRunnable.class.getSimpleName(), 0);
                pu1 call = (pu1) this.second;
                w2_2 entry = new w2_2();
                ((w2_2) helper.z).x = entry;
                helper.z = entry;
                entry.w = call;
                return helper.toString();
            }
        }
        return super.toString();
    }

    @Override
    public void run() {
        // Each case returns by itself, so only kinds outside 0 to 9 reach the failure-listener
        // code after the switch.
        switch (kind) {
            case 0: { // apply the background drawable to the activity window
                BlurredImageTask self = (BlurredImageTask) this.first;
                // Window changes belong on the UI thread, which is why BlurredImageTask posts this
                // kind through MainThread.handler instead of calling it directly.
                self.holder.activity.getWindow().setBackgroundDrawable((Drawable) this.second);
                return;
            }
            case 1: { // record a click, appending the click signal to the URL when possible
                TaggingLibraryJsInterface self = (TaggingLibraryJsInterface) this.first;
                String destinationUrl = (String) this.second;
                Uri parsedUrl = Uri.parse(destinationUrl);
                try {
                    // On success the returned URI replaces the parsed one. If appending throws
                    // zzasj, parsedUrl keeps the unmodified destination and the failure is logged
                    // and reported, so the click is still opened.
                    parsedUrl = self.signalAppender.appendClickSignal(parsedUrl, self.context, self.view, null);
                } catch (zzasj e) {
                    o30.c("Failed to append the click signal to URL: ", e);
                    AdServices.instance.crashReporter.report("TaggingLibraryJsInterface.recordClick", e);
                }
                self.clickHandler.open(parsedUrl.toString(), null);
                return;
            }
            case 2: { // load the JavaScript engine
                ht factory = (ht) this.first;
                gt callback = (gt) this.second;

                AdServices.instance.clock.getClass();
                // The same start time is handed to zs, at and ct, so all three share one reference
                // point.
                long startTime = System.currentTimeMillis();
                // zs and ct receive this same list instance.
                ArrayList<Object> joinedObjects = new ArrayList<Object>();

                vs newEngine;
                try {
                    DebugLog.log("loadJavascriptEngine > Before createJavascriptEngine");
                    newEngine = new vs(factory.b, factory.d);
                    DebugLog.log("loadJavascriptEngine > After createJavascriptEngine");
                } catch (Throwable throwable) {
                    o30.e("Error creating webview.", throwable);
                    AdServices.instance.crashReporter.report("SdkJavascriptFactory.loadJavascriptEngine", throwable);
                    // If building the engine throws, the callback's b is invoked and no handlers
                    // are registered and nothing is loaded.
                    callback.b();
                    return;
                }
                DebugLog.log("loadJavascriptEngine > Before setting new engine loaded listener");
                newEngine.w.Y().D = new a1_2(3, new zs(startTime, newEngine, callback, factory, joinedObjects));
                DebugLog.log("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");
                newEngine.D("/jsLoaded", new at(factory, startTime, callback, newEngine));
                // bt receives this holder before the handler exists, so afterwards it is filled in
                // with the handler itself; until then it holds 0.
                ValueRef reloadRef = new ValueRef(0);
                bt reloadHandler = new bt(factory, newEngine, reloadRef);
                reloadRef.value = reloadHandler;
                DebugLog.log("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");
                newEngine.D("/requestReload", reloadHandler);
                // finally actually load the script
                String javascriptPath = factory.c;

                DebugLog.log("loadJavascriptEngine > javascriptPath: " + javascriptPath);
                // The order of the checks matters. A path ending in .js is wrapped in a page whose
                // script tag loads it, so lib/engine.js becomes a document with script src
                // lib/engine.js. A string starting with <html> is loaded as markup, and anything
                // else goes to the wrapper loader. A null path throws here.
                if (javascriptPath.endsWith(".js")) {
                    DebugLog.log("loadJavascriptEngine > Before newEngine.loadJavascript");
                    String htmlScript = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", javascriptPath);
                    vs.b(new com.google.android.gms.internal.ads.o_2(newEngine, 1, htmlScript));
                    DebugLog.log("loadJavascriptEngine > After newEngine.loadJavascript");
                } else if (javascriptPath.startsWith("<html>")) {
                    DebugLog.log("loadJavascriptEngine > Before newEngine.loadHtml");
                    vs.b(new com.google.android.gms.internal.ads.n_2(newEngine, 2, javascriptPath));
                    DebugLog.log("loadJavascriptEngine > After newEngine.loadHtml");
                } else {
                    DebugLog.log("loadJavascriptEngine > Before newEngine.loadHtmlWrapper");
                    vs.b(new HtmlWrapperLoader(newEngine, 2, javascriptPath));
                    DebugLog.log("loadJavascriptEngine > After newEngine.loadHtmlWrapper");
                }
                // schedule the load timeout check
                DebugLog.log("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");
                // Posts the timeout check to the main thread after a delay in milliseconds read
                // from the AdFlags value for rk.c; it gets the same start time, engine, callback,
                // factory and list as the load listener.
                MainThread.handler.postDelayed(new ct(startTime, newEngine, callback, factory, joinedObjects), ((Integer) AdFlags.instance.values.get(rk.c)).intValue());
                return;
            }
            case 3: { // notify the listener
                ou0 cb = (ou0) this.first;
                es listener = (es) this.second;
                try {
                    // A RemoteException from the listener is only logged, so the job ends quietly.
                    listener.B3(cb.a());
                } catch (RemoteException e) {
                    o30.e("", e);
                }
                return;
            }
            case 4: { // forward the payload to the listener
                ye1 m = (ye1) this.first;
                ListenerPayload cb = (ListenerPayload) this.second;
                m.A.d.B(cb);
                return;
            }
            case 5: { // complete the call from the source future's outcome
                Future fut = (Future) first;
                pu1 call = (pu1) second;

                // Fast path: a source that already failed hands over its cause directly.
                if (fut instanceof jv1) {
                    Throwable throwable = ((jv1) fut).a();
                    if (throwable != null) {
                        call.o(throwable);
                        return;
                    }
                }

                Object value;
                try {
                    // Reached when the source is not a jv1 or has no stored failure. An
                    // ExecutionException is unwrapped so the call fails with its underlying cause,
                    // while runtime exceptions and errors are passed through unchanged.
                    value = qu1.f0(fut);
                } catch (ExecutionException exception) {
                    call.o(exception.getCause());
                    return;
                } catch (RuntimeException | Error throwable) {
                    call.o(throwable);
                    return;
                }

                call.g(value);
                return;
            }
            case 6: { // hand the app info to the store
                AppInfo buffer = (AppInfo) this.first;
                MeasurementService self = (MeasurementService) this.second;
                // The store is readied before it handles the app info, the same order kind 9 uses
                // before touching the store.
                self.store.ensureReady();
                self.store.handleAppInfo(buffer);
                return;
            }
            case 7: { // b(cb)
                com.google.android.gms.internal.measurement.c1_2 callback = (com.google.android.gms.internal.measurement.c1_2) this.first;
                AppMeasurementDynamiteService self = (AppMeasurementDynamiteService) this.second;
                ServiceClient metrics = self.w.r();
                // The thread and initialization checks come before the app info is built and
                // before the request, bundled with the callback in a01, is handed to runOnService.
                metrics.assertWorkerThread();
                metrics.checkInitialized();

                AppInfo consumerOffset = metrics.buildAppInfo(false);
                metrics.runOnService(new a01(metrics, consumerOffset, callback));
                return;
            }
            case 8: { // b(cb)
                com.google.android.gms.internal.measurement.c1_2 callback = (com.google.android.gms.internal.measurement.c1_2) this.first;
                SessionLookup self = (SessionLookup) this.second;
                MeasurementComponent counterFactory = self.getComponent();
                ((wc_2) xc_2.x.get()).a();
                Long sessionExpired;
                // The session id is reported only when the feature flag is on, analytics storage
                // consent is granted, the session has not expired at the current time, and the
                // stored id is non-zero; if any test fails, sessionExpired stays null.
                if (counterFactory.config().isEnabled(null, FeatureFlags.sessionIdEnabled)) {
                    sessionExpired = null;
                    if (!counterFactory.prefs().consent().isGranted(ConsentSettings.Type.ANALYTICS_STORAGE)) {
                        counterFactory.log().verbose.log("Analytics storage consent denied; will not get session id");
                    } else {
                        // the stored session id counts only while the session has not expired
                        MeasurementPrefs s = counterFactory.prefs();
                        ((WallClock) counterFactory.clock()).getClass();
                        // A stored id of 0 counts as no id, so id 0 with an unexpired session
                        // still yields null.
                        if (!s.isSessionExpired(System.currentTimeMillis()) && counterFactory.prefs().sessionId.get() != 0) {
                            sessionExpired = counterFactory.prefs().sessionId.get();
                        } else sessionExpired = null;
                    }
                } else {
                    counterFactory.log().verbose.log("getSessionId has been disabled.");
                    sessionExpired = null;
                }
                if (sessionExpired != null) {// there is a live session id
                    MeasurementUtils buffer = ((MeasurementScion) self.scion).utils;
                    MeasurementScion.requireInitialized(buffer);
                    // A live id is sent through the utils sendLong path, after checking that utils
                    // is initialized.
                    buffer.sendLong(callback, sessionExpired);
                    return;
                }

                // no session id: report null
                try {
                    // Without a usable id the callback is answered with null; a RemoteException
                    // from it is logged, not rethrown.
                    callback.S(null);
                } catch (RemoteException e) {
                    MeasurementLog metrics = ((MeasurementScion) self.scion).log;
                    MeasurementScion.requireInitializedLog(metrics);
                    metrics.error.logArg(e, "getSessionId failed with exception");
                }
                return;
            }
            case 9: { // queue the task, then run pending tasks
                MeasurementStore instance = (MeasurementStore) this.first;
                instance.ensureReady();
                Runnable hook = (Runnable) this.second;
                // The pending list is touched only after the worker-thread check, and it is
                // created on first use; the new task is appended after any already queued before
                // runPendingTasks is called.
                instance.scheduler().checkOnWorkerThread();
                if (instance.pendingTasks == null) instance.pendingTasks = new ArrayList<>();
                instance.pendingTasks.add(hook);
                instance.runPendingTasks();
                return;
            }
        }

        // Reached for any kind outside 0 to 9: first must be a TaskResult and second a
        // FailureCallback.
        FailureCallback listenerTask = (FailureCallback) this.second;
        // The listener is read under its lock, so a listener cleared by another thread holding the
        // same lock is seen; a null listener means nothing is delivered.
        synchronized (listenerTask.lock) {
            FailureListener callback = listenerTask.listener;
            if (callback != null) {
                TaskResult task = (TaskResult) this.first;
                Exception failure = task.getException();
                // The task is expected to have failed: its exception is checked non-null before it
                // is passed to onFailure.
                Checks.checkNotNull(failure);
                callback.onFailure(failure);
            }
        }
    }
}
