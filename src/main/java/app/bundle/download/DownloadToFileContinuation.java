/*
 * Coroutine body that downloads a URL with a GET request and streams the response body into the
 * given file. The request goes through the use case's OkHttp client, wrapped by Firebase
 * Performance and New Relic call instrumentation. The work finishes without suspending, because
 * the request runs with a blocking execute. The body's source and the file sink are closed in
 * nested order, even when writing fails.
 */
package app.bundle.download;

import app.files.FileStreams;
import app.io.ByteSink;
import app.io.ByteSource;

import androidx.leanback.transition.SlideTranslationHelper;

import com.obnomex.component.bundle.domain.usecase.SaveToFileUseCase;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import runtime.Results;
import kotlin.Unit;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import okhttp3.Request;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public final class DownloadToFileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final SaveToFileUseCase saveToFileUseCase;
    public final String url;

    public DownloadToFileContinuation(String url, SaveToFileUseCase saveToFileUseCase, File file, Continuation completion) {
        super(2, completion);
        this.url = url;
        this.saveToFileUseCase = saveToFileUseCase;
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only the captured url, use case and file are copied; the scope passed in as value is not
        // kept.
        return new DownloadToFileContinuation(this.url, this.saveToFileUseCase, this.file, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A fresh instance runs each invocation, so no state carries over between runs;
        // invokeSuspend's return value is discarded and Unit is returned.
        DownloadToFileContinuation create = (DownloadToFileContinuation) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            Results.throwOnFailure(result);
            Request.Builder url = new Request.Builder();
            url.url(this.url);
            url.method("GET", null);
            // execute runs the call synchronously on the calling thread, so the thread running
            // this coroutine waits for the response.
            ResponseBody body = FirebasePerfOkHttpClient.execute(OkHttp3Instrumentation.newCall(this.saveToFileUseCase.client, OkHttp3Instrumentation.build(url))).body;
            if (body == null) {
                throw new IOException("Empty response body");
            }
            // The body source is the outer resource: the finally block closes it after the sink,
            // whether or not the copy succeeds.
            Closeable closeable = (Closeable) body.source();
            File file = this.file;
            Throwable th = null;
            try {
                BufferedSource bufferedSource = (BufferedSource) closeable;
                // The file sink is opened only after a body has been confirmed, so an empty
                // response leaves the file untouched.
                ByteSink sink = FileStreams.buffer(FileStreams.sink(file));
                try {
                    sink.writeAll((ByteSource) bufferedSource);
                } catch (Throwable th2) {
                    // On a write failure the sink is closed with the error handed along, and the
                    // same error is then rethrown to the outer handler.
                    SlideTranslationHelper.closeFinally(sink, th2);
                    throw th2;
                }
                sink.close();
            } catch (Throwable th4) {
                // Recording the error lets the finally block close the source with it; on success
                // th stays null.
                th = th4;
                throw th4;
            } finally {
                SlideTranslationHelper.closeFinally(closeable, th);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every failure, including the IOException for a missing body, leaves invokeSuspend as
            // the same Throwable, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
