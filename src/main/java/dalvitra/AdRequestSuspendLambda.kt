/*
 * Packs six unrelated suspending blocks into one two-argument function type, chosen by kind. Kind
 * 0 runs a received response through the client's receive pipeline, and kinds 1 and 2 transform or
 * combine values and emit them to a collector. Kinds 3 and 4 request ads from a remote data
 * source, and any other kind wraps the rest of an HTTP pipeline to log failures. target and the
 * two arguments are cast to the types the chosen kind expects, so a mismatched caller fails with a
 * cast exception.
 */
package dalvitra

import app.call.ClientCall
import app.flow.ValueCollector
import app.logging.CallLogger
import app.logging.HttpLogger
import app.logging.LoggingKeys
import app.logging.LoggingLevel
import app.pipeline.InterceptorContext
import com.obnomex.feature.dalvitra.data.datasource.RemoteDalviTraDataSource
import com.obnomex.feature.dalvitra.data.repository.DalviTraAdRequesterRepositoryImpl
import com.obnomex.feature.dalvitra.data.repository.LBannerAdRequesterRepositoryImpl

/**
 * Suspending block with two arguments; [kind] selects which of the bundled blocks runs
 * and [target] is the object that block works on.
 */
class AdRequestSuspendLambda(
    private val target: Any?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Any? {

    /**
     * Wraps a one-argument transform as kind 1, so each value it receives is transformed and then
     * emitted.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(transform, 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                // Runs the received response through the client's receive pipeline before continuing.
                val context = first as InterceptorContext<Any, *>
                check(second is ClientCall) {
                    "Error: HttpClientCall expected, but found $second(${second!!::class})."
                }
                // The pipeline runs with Unit as subject and the current response, and its result
                // is written back so later steps see the processed response.
                val response = (target as NetworkClient).receivePipeline.execute(Unit, second.response)
                second.response = response
                // proceedWith hands the call, not the original subject, to the following
                // interceptors.
                context.proceedWith(second)
                return Unit
            }
            1 -> {
                val collector = first as ValueCollector<Any?>
                val transformed = (target as suspend (Any?) -> Any?).invoke(second)
                collector.emit(transformed)
                return Unit
            }
            2 -> {
                val collector = first as ValueCollector<Any?>
                // Only the first two array elements are read, so the array must hold at least two;
                // for example [a, b, c] combines only a and b.
                val values = second as Array<Any?>
                val combined = (target as suspend (Any?, Any?) -> Any?).invoke(values[0], values[1])
                collector.emit(combined)
                return Unit
            }
            3 -> {
                val adUnit = first as String
                val requests = second as List<*>
                val repository = target as DalviTraAdRequesterRepositoryImpl
                val dataSource = repository.dataSource
                // Kind 3 resolves the ad unit through the repository's resolver before requesting;
                // kind 4 below passes it unchanged.
                val resolvedAdUnit = repository.idResolver.resolve(adUnit)
                return (dataSource as RemoteDalviTraDataSource).requestAds(resolvedAdUnit, requests)
            }
            4 -> {
                val adUnit = first as String
                val requests = second as List<*>
                val dataSource = (target as LBannerAdRequesterRepositoryImpl).dataSource
                return (dataSource as RemoteDalviTraDataSource).requestAds(adUnit, requests)
            }
            else -> {
                // Logs a failing call unless logging is off or disabled for that call, then rethrows.
                val logger = target as HttpLogger
                val context = first as InterceptorContext<*, ClientCall>
                // With logging off, or disabled for this call, the block returns without calling
                // proceed, so nothing is caught or logged here.
                if (logger.level == LoggingLevel.NONE) {
                    return Unit
                }
                if (context.context.attributes.contains(LoggingKeys.disableLoggingKey)) {
                    return Unit
                }
                try {
                    // proceed runs the remaining interceptors inside the try, so an exception from
                    // any of them reaches the catch.
                    context.proceed()
                } catch (cause: Throwable) {
                    val log = StringBuilder()
                    val callLogger = context.context.attributes.get(LoggingKeys.callLoggerKey) as CallLogger
                    HttpLogger.logRequestException(logger, log, context.context.request, cause)
                    // The exception text is written and the call's log closed before rethrowing,
                    // so the caller still sees the original failure.
                    callLogger.logException(log.toString())
                    callLogger.closeLog()
                    throw cause
                }
                return Unit
            }
        }
    }
}
