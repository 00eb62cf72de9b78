/*
 * Coroutine body that reports one error event to a content provider. It maps the error type to a
 * label, puts the label, the internal error code and an optional description into a Bundle, and
 * turns that Bundle into JSON with the collector's Gson. It then inserts the JSON with the type
 * ERROR. Exceptions inside the try are swallowed, and the body has no suspension points.
 */
package app.sfr.analytics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Bundle;

import com.obnomex.plugin.sfr.analytics.error.SfrErrorEventCollector;
import com.obnomex.plugin.sfr.analytics.error.SfrErrorEventCollectorImpl;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function2;

import kotlin.NoWhenBranchMatchedException;

public final class SfrErrorEventReportTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $description;
    public final SfrErrorEventCollector.ErrorType $errorType;
    public final String $internalErrorCode;
    public final SfrErrorEventCollectorImpl this$0;

    public SfrErrorEventReportTask(SfrErrorEventCollectorImpl sfrErrorEventCollectorImpl, SfrErrorEventCollector.ErrorType errorType, String internalErrorCode, String description, Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = sfrErrorEventCollectorImpl;
        this.$errorType = errorType;
        this.$internalErrorCode = internalErrorCode;
        this.$description = description;
    }

    /**
     * Each start gets a fresh instance with the same captured values and the new continuation.
     */
    @Override // coroutines.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SfrErrorEventReportTask(this.this$0, this.$errorType, this.$internalErrorCode, this.$description, continuation2);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once, with Unit as the resumed value.
        return ((SfrErrorEventReportTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        String errorTypeName;
        String str2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here, before the try, so the catch does not swallow it.
        ResultKt.throwOnFailure(obj);
        try {
            Bundle bundle = new Bundle();
            SfrErrorEventCollector.ErrorType errorType = this.$errorType;
            String str3 = this.$internalErrorCode;
            String str4 = this.$description;
            // Ordinals 0, 1 and 2 map to user, notif and other. Any further ordinal throws
            // NoWhenBranchMatchedException, which the catch swallows, so that error is not
            // reported.
            int ordinal = errorType.ordinal();
            if (ordinal == 0) {
                errorTypeName = "user";
            } else if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                errorTypeName = "other";
            } else {
                errorTypeName = "notif";
            }
            bundle.putString("errorType", errorTypeName);
            bundle.putString("internalErrorCode", str3);
            // A null description is left out of the bundle instead of being stored.
            if (str4 != null) {
                bundle.putString("description", str4);
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("type", "ERROR");
            Gson gson = this.this$0.gson;
            // A Gson instance is serialized through GsonInstrumentation instead of calling toJson
            // directly.
            str2 = gson instanceof Gson ? GsonInstrumentation.toJson(gson, bundle) : gson.toJson(bundle);
            contentValues.put("bundle", str2);
            ContentResolver contentResolver = this.this$0.context.getContentResolver();
            // A missing resolver raises an exception that the catch swallows, so no row is
            // inserted.
            if (contentResolver == null) {
                throw new IllegalStateException("ContentResolver is null");
            }
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            contentResolver.insert(Uri.parse("content://com.sfr.partner_api.report_provider/generic"), contentValues);
        } catch (Exception e) {
            // Failures are dropped without logging or rethrowing, and the task then finishes with
            // Unit.
            Dispatchers dispatchers2 = Dispatchers.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
