/*
 * Returns one device or install fact on each call, chosen by the selector fixed at construction.
 * Selector 0 runs AppsflyerConfigCoroutine to completion and returns its int, 1 returns the first
 * install time, 2 returns the default WebView user agent, and any other value returns the
 * installer package name. Every lookup goes through the context held by useCase.
 */
package app.appsflyer;


import kotlin.coroutines.EmptyCoroutineContext;

import android.content.pm.PackageInfo;
import android.webkit.WebSettings;

import com.obnomex.plugin.appsflyer.GetAppsflyerConfigUseCase;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public final class DeviceInfoSupplier implements kotlin.jvm.functions.Function0 {
    public final GetAppsflyerConfigUseCase useCase;
    public final int selector;

    public DeviceInfoSupplier(GetAppsflyerConfigUseCase getAppsflyerConfigUseCase, int selector) {
        this.selector = selector;
        this.useCase = getAppsflyerConfigUseCase;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.selector) {
                case 0:
                    // runBlocking holds the calling thread until the coroutine finishes, and its
                    // Number result is unboxed to an int.
                    return ((Number) kotlinx.coroutines.BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> AppsflyerConfigCoroutineKt.AppsflyerConfigCoroutine(this.useCase, (kotlin.coroutines.Continuation) continuation))).intValue();
                case 1:
                    String str = null;
                    PackageInfo packageInfo = this.useCase.context.getPackageManager().getPackageInfo(this.useCase.context.getPackageName(), 0);
                    Long l = packageInfo != null ? Long.valueOf(packageInfo.firstInstallTime) : null;
                    // The epoch millis are formatted with ISO_INSTANT in UTC, so 0 becomes
                    // "1970-01-01T00:00:00Z"; a null PackageInfo yields null.
                    return l != null ? ZonedDateTime.ofInstant(Instant.ofEpochMilli(l.longValue()), ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT) : str;
                case 2:
                    return WebSettings.getDefaultUserAgent(this.useCase.context);
                default:
                    String installerPackageName = this.useCase.context.getPackageManager().getInstallerPackageName(this.useCase.context.getPackageName());
                    // A null installer name is replaced by the literal "ADB", so this branch never
                    // returns null.
                    return installerPackageName == null ? "ADB" : installerPackageName;
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as PackageManager.NameNotFoundException from getPackageInfo
            // leave invoke as they are, unwrapped, because Function0.invoke declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast goes unchecked; the
        // return type exists only so that callers can write throw.
        throw (T) thrown;
    }
}
