/*
 * Runnable that runs one of four startup jobs chosen by an integer code, each against the Context
 * it was built with. Code 0 activates the OM SDK state once, guarded by the flag on Zq.a_2.a. It
 * wires lifecycle callbacks, system services and screen and HDMI receivers, then notifies dr.a_2.f
 * the same way DeferredTask code 0 does. Code 1 hands code 2 to a new single-thread executor, so
 * W3.d_2.t runs off the calling thread. Any other code, on API 33 and above, restores stored app
 * locales once and enables the h.H component, and it always sets h.n_2.f.
 */
package app.ad.omid;

import android.app.ActivityManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.view.WindowManager;

import h.B_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    public final Context context;
    /**
     * Selects the job: 0, 1 and 2 have their own branches, and every other value runs the locale
     * branch.
     */
    public final int taskType;

    public StartupTask(Context context, int taskType) {
        this.taskType = taskType;
        this.context = context;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        // Never reassigned; it only supplies the false result of the foreground test below.
        boolean notInForeground = false;
        Context context = this.context;
        switch (taskType) {
            case 0:
                {
                    // Activates the OM SDK once, then notifies it as DeferredTask does.
                    Zq.b omidManager = Zq.a_2.a;
                    // Everything registered below uses the application context, not the caller's
                    // context.
                    Context applicationContext = context.getApplicationContext();
                    omidManager.getClass();
                    Xu.f_2.g(applicationContext, "Application Context cannot be null");
                    // The block runs only while the flag is unset and sets it first, so repeated
                    // code-0 tasks only repeat the notify step at the end.
                    if (!omidManager.a) {
                        omidManager.a = true;
                        dr.j_2 registry = dr.j_2.b();
                        registry.c.getClass();
                        cr.a_2 settings = new cr.a_2();
                        cr.e_2 observerFactory = registry.b;
                        Handler handler = new Handler();
                        observerFactory.getClass();
                        // The new dr observer gets the handler, context, settings and registry,
                        // and is stored on the registry as field d.
                        registry.d = new cr.d_2(handler, applicationContext, settings, registry);
                        dr.b lifecycleCallbacks = dr.b.d;
                        lifecycleCallbacks.getClass();
                        // Lifecycle callbacks can only be registered on an Application, so a
                        // context of another type skips both registrations below.
                        boolean isApplication = applicationContext instanceof Application;
                        if (isApplication) {
                            ((Application) applicationContext).registerActivityLifecycleCallbacks(lifecycleCallbacks);
                        }
                        // Caches the UI mode manager, the window manager and the screen density in
                        // static fields.
                        Xu.a_2.a = (UiModeManager) applicationContext.getSystemService("uimode");
                        WindowManager previousWindowManager = gr.b.a;
                        gr.b.c = applicationContext.getResources().getDisplayMetrics().density;
                        gr.b.a = (WindowManager) applicationContext.getSystemService("window");
                        // Listens for HDMI audio plug broadcasts with a new gr.c_2 receiver.
                        IntentFilter hdmiFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                        applicationContext.registerReceiver(new gr.c_2(), hdmiFilter);
                        dr.h_2.b.a = applicationContext.getApplicationContext();
                        dr.a_2 processState = dr.a_2.f;
                        dr.e_2 processObserver = processState.d;
                        // processState.c records that the process observer is set up, so this
                        // inner block also runs at most once.
                        if (!processState.c) {
                            processObserver.getClass();
                            if (isApplication) {
                                ((Application) applicationContext).registerActivityLifecycleCallbacks(processObserver);
                            }
                            processObserver.c = processState;
                            processObserver.a = true;
                            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                            ActivityManager.getMyMemoryState(info);
                            // Importance 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND, so b
                            // is true only when this process is in the foreground; e copies that
                            // starting value.
                            processObserver.b = info.importance == 100 ? true : notInForeground;
                            processState.e = processObserver.b;
                            processState.c = true;
                        }
                        dr.k_2 screenObserver = dr.k_2.d;
                        screenObserver.getClass();
                        // Held weakly, so the observer does not keep the context reachable.
                        screenObserver.a = new WeakReference<>(applicationContext);
                        // One receiver handles both the screen-off and the screen-on broadcasts.
                        IntentFilter screenFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
                        screenFilter.addAction("android.intent.action.SCREEN_ON");
                        applicationContext.registerReceiver(new D2.d_2(screenObserver, 2), screenFilter);
                    }
                    // Runs on every code-0 call, whether or not activation happened in this call.
                    Zq.a_2.a.getClass();
                    if (!Zq.a_2.a.a) {
                        throw new IllegalStateException("Method called before OM SDK activation");
                    }
                    dr.a_2.f.b();
                    return;
                }
            case 1:
                // Core size 0, maximum 1 and a 0 ms keep-alive with an unbounded queue: at most
                // one worker thread, which ends once it goes idle.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())
                        .execute(new StartupTask(context, 2));
                return;
            case 2:
                // Reached on the worker thread from code 1, or directly when the task is built
                // with code 2.
                W3.d_2.t(context, new G2.a_2(0), W3.d_2.a, false);
                return;
            default:
                {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Below API 33 nothing happens in this branch except setting the flag at the
                    // end.
                    if (sdkInt >= 33) {
                        ComponentName componentName = new ComponentName(context, "h.H");
                        // State 1 is COMPONENT_ENABLED_STATE_ENABLED; once the component is
                        // enabled this block is skipped, so locales are restored only on the first
                        // run.
                        if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                            z1.k_2 appLocales;
                            resolveLocales: {
                                if (sdkInt >= 33) {
                                    v.f_2 delegates = h.n_2.g_4;
                                    v.k_2 delegateIterator = delegates.new a_2();
                                    while (true) {
                                        Object localeManager;
                                        if (delegateIterator.hasNext()) {
                                            // Entries are weak references; cleared ones and
                                            // delegates without a context are skipped.
                                            h.n_2 delegate = (h.n_2) ((WeakReference) delegateIterator.next()).get();
                                            if (delegate == null) {
                                                continue;
                                            }
                                            Context delegateContext = ((B_2) delegate).k;
                                            if (delegateContext == null) {
                                                continue;
                                            }
                                            localeManager = delegateContext.getSystemService("locale");
                                        } else {
                                            localeManager = null;
                                        }
                                        // The first delegate that has a context decides the
                                        // result: a non-null locale service gives its current
                                        // locales, and a null service ends the search.
                                        if (localeManager != null) {
                                            LocaleList localeList = h.k_2.a(localeManager);
                                            appLocales = new z1.k_2(new z1.n_2(localeList));
                                            break resolveLocales;
                                        }
                                        break;
                                    }
                                    // Used when no delegate supplied a locale service.
                                    appLocales = z1.k_2.b;
                                } else {
                                    appLocales = h.n_2.c;
                                    if (appLocales == null) {
                                        appLocales = z1.k_2.b;
                                    }
                                }
                            }
                            // Restores the stored locales when none are applied yet.
                            if (appLocales.a.isEmpty()) {
                                // Reads the stored locale string and applies it through the locale
                                // service, if that service exists.
                                String storedLocales = r1.k_2.f(context);
                                Object localeManager = context.getSystemService("locale");
                                if (localeManager != null) {
                                    h.k_2.b(localeManager, h.j_2.a(storedLocales));
                                }
                            }
                            // Flag 1 is DONT_KILL_APP; enabling the component makes the check
                            // above skip this block on later runs.
                            context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                        }
                    }
                    // Set on every path through this branch, including below API 33 and when the
                    // component is already enabled.
                    h.n_2.f = true;
                    return;
                }
        }
    }
}
