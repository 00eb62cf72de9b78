/*
 * Runnable that bundles one of many small deferred actions. The kind in a picks a branch, and b
 * and c hold the target and argument, cast to that branch's types when run. Most branches forward
 * both values to a single static or instance call. A few carry their own logic, such as running a
 * queued task and advancing its queue, tagging views with timestamps, wiring side-navigation
 * focus, or loading performance shared preferences once. Any kind outside 0 to 23 takes the
 * default branch, which records an app start trace metric.
 */
package com.npaw.analytics.video;

import app.consumers.ResultConsumer;

import app.tasks.ConstraintsState;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.LongSparseArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.obnomex.feature.authentication.presentation.common.AccountChildCallback;
import com.obnomex.shared.tv.feature.home.HomeActivity;
import com.obnomex.tornado.tv.molecule.sidenavigation.SideNavigationView;
import com.google.firebase.events.EventHandler;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;

import app.queue.SerialTaskQueue;

import app.sparse.LongSparseArrayHost;
import app.sparse.LongSparseArrayTask;

import io.didomi.sdk.ag_2;
import io.didomi.sdk.bj_2;
import io.didomi.sdk.c7_2;
import io.didomi.sdk.ck_2;
import io.didomi.sdk.events.Event;
import io.didomi.sdk.gh_2;
import io.didomi.sdk.gm_2;
import io.didomi.sdk.jk_2;
import io.didomi.sdk.lf_2;
import io.didomi.sdk.mm_2;
import io.didomi.sdk.o3;
import io.didomi.sdk.of_2;
import io.didomi.sdk.pi_2;
import io.didomi.sdk.r6_2;
import io.didomi.sdk.vf_2;

import java.util.Map;

import app.tagging.ViewTagger;

import app.fonts.TypefaceCallback;

import app.results.ResultSource;

public final class a_2 implements Runnable {
    /**
     * These are fixed at construction. A mismatch between the kind and the runtime types of b or c
     * surfaces as a ClassCastException only when run executes.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public a_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        switch (a) {
            // Kinds 0, 3, 4 and 19 hand b and c to one static helper each, with nothing done here
            // before or after.
            case 0 : {
                    VideoAdapter.a((VideoAdapter) b, (kotlin.jvm.functions.Function0) c);
                    return;
                }
            case 1 : {
                    SerialTaskQueue viewModelApp = (SerialTaskQueue) b;
                    Runnable task = (Runnable) c;

                    // getClass() throws NullPointerException for a null queue before the task
                    // runs.
                    viewModelApp.getClass();
                    try {
                        task.run();
                    } finally {
                        // scheduleNext runs in finally, so the queue advances even when the task
                        // throws.
                        viewModelApp.scheduleNext();
                    }
                    return;
                }
            case 2 : {
                    HomeActivity this$0 = (HomeActivity) b;
                    Intent intent = (Intent) c;

                    HomeActivity.IntentFactory.getClass();
                    this$0.handleIntent(intent);
                    return;
                }
            case 3 : {
                    HomeActivity activity = (HomeActivity) b;
                    AccountChildCallback it = (AccountChildCallback) c;

                    HomeActivity.handleAccountChildCallback(activity, it);
                    return;
                }
            case 4 : {
                    LongSparseArrayTask.apply((LongSparseArrayHost) b, (LongSparseArray) c);
                    return;
                }
            // Kinds 5 to 16 pass b and c, cast as shown, straight to the named class's static
            // method with no other work.
            case 5 : {
                    ag_2.c((r6_2) b, (String) c);
                    return;
                }
            case 6 : {
                    bj_2.I((RecyclerView) b, (bj_2) c);
                    return;
                }
            case 7 : {
                   c7_2.b((c7_2) b, (Event) c);
                    return;
                }
            case 8 : {
                    ck_2.J((RecyclerView) b, (ck_2) c);
                    return;
                }
            case 9 : {
                    gh_2.J((RecyclerView) b, (gh_2) c);
                    return;
                }
            case 10 : {
                    gm_2.d((View) b, (io.didomi.sdk.a_2) c);
                    return;
                }
            case 11 : {
                    jk_2.b((TextView) b, (GradientDrawable) c);
                    return;
                }
            case 12 : {
                    lf_2.I((RecyclerView) b, (lf_2) c);
                    return;
                }
            case 13 : {
                    mm_2.b((WebView) b, (String) c);
                    return;
                }
            case 14 : {
                    of_2.I((RecyclerView) b, (of_2) c);
                    return;
                }
            case 15 : {
                    pi_2.I((View) b, (o3) c);
                    return;
                }
            case 16 : {
                    vf_2.I((RecyclerView) b, (vf_2) c);
                    return;
                }
            case 17 : {
                    Map.Entry entry = (Map.Entry) b;
                    com.google.firebase.events.Event pendingEvent = (com.google.firebase.events.Event) c;

                    ((EventHandler) entry.getKey()).a(pendingEvent);
                    return;
                }
            case 18 : {
                    ViewTagger firebaseLogger = (ViewTagger) b;
                    View[] view = (View[]) c;

                    // A key of -1 disables that step, and each enabled step touches every view in
                    // the array.
                    if (firebaseLogger.timestampTagKey != -1) {
                        View[] arrayOfView = view;
                        for (View view1 : arrayOfView) {
                            view1.setTag(firebaseLogger.timestampTagKey, System.nanoTime());
                        }
                    }
                    // Clearing runs after stamping, so if both keys are the same the stamp is
                    // removed again.
                    if (firebaseLogger.clearedTagKey != -1) {
                        View[] arrayOfView = view;
                        for (View view2 : arrayOfView) {
                            view2.setTag(firebaseLogger.clearedTagKey, null);
                        }
                    }
                    return;
                }
            case 19 : {
                    ConstraintTrackingWorker this$02 = (ConstraintTrackingWorker) b;
                    ConstraintsState constraintsState = (ConstraintsState) c;

                    ConstraintTrackingWorker.c(this$02, constraintsState);
                    return;
                }
            // Delivers the loaded typeface to its callback on whatever thread runs this task.
            case 20 : {
                    TypefaceCallback this$03 = (TypefaceCallback) b;
                    Typeface typeface = (Typeface) c;

                    this$03.onTypefaceReady(typeface);
                    return;
                }
            // Pulls the result from the source at run time and hands it to the consumer.
            case 21 : {
                    ResultSource uniqueWorkRunnable = (ResultSource) b;
                    ResultConsumer id = (ResultConsumer) c;

                    id.accept(uniqueWorkRunnable.getResult());
                    return;
                }
            case 22 : {
                    SideNavigationView sideNavigationView = (SideNavigationView) b;
                    View view = (View) c;

                    // The footer is the id stored in itemIds at the last item's index. With no
                    // items it stays -1, which is View.NO_ID, for which findViewById returns null.
                    int footerId = -1;
                    if (!sideNavigationView.items.isEmpty()) {
                        Integer id2 = (Integer) sideNavigationView.itemIds.get(sideNavigationView.items.size() - 1);
                        footerId = id2 != null ? id2.intValue() : -1;
                    }
                    // lastView is the footer view itself, looked up inside the side navigation.
                    View lastView = sideNavigationView.findViewById(footerId);
                    View firstBlock = SideNavigationView.access$findFirstFocusable(view);
                    if (firstBlock != null) {
                        // The first focusable view in c goes up to the footer and down to itself,
                        // so down presses stay on it. The footer's down leads back to it.
                        firstBlock.setNextFocusUpId(footerId);
                        firstBlock.setNextFocusDownId(firstBlock.getId());
                        if (lastView != null) {
                            lastView.setNextFocusDownId(firstBlock.getId());
                        }
                    }
                    return;
                }
            case 23 : {
                    DeviceCacheManager this$04 = (DeviceCacheManager) b;
                    Context context = (Context) c;

                    // Preferences load at most once: later runs, or a null context, leave the
                    // existing field as is. Mode 0 is Context.MODE_PRIVATE.
                    if (this$04.a == null && context != null) {
                        SharedPreferences prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                        this$04.a = prefs;
                    }
                    return;
                }
            // Builds the metric with k() and passes it, marked FOREGROUND_BACKGROUND, to c() on
            // the trace's b field.
            default: {
                    AppStartTrace this$05 = (AppStartTrace) b;
                    TraceMetric.Builder metricBuilder = (TraceMetric.Builder) c;

                    this$05.b.c((TraceMetric) metricBuilder.k(), ApplicationProcessState.FOREGROUND_BACKGROUND);
                }
        }
    }
}
