/*
 * Gives each request its own supervisor job, a child of the request's execution context that is
 * also tied to the client's job, and completes it when the pipeline returns or throws. prepare
 * ignores its block.
 */
package app.request

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.util.AttributeKey
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class RequestLifecycle private constructor() {

    companion object RequestLifecycleFeature : ClientPlugin<RequestLifecycle> {
        override val key: AttributeKey<RequestLifecycle> = AttributeKey("RequestLifecycle")

        override fun prepare(block: RequestLifecycle.() -> Unit): RequestLifecycle {
            return RequestLifecycle()
        }

        override fun install(plugin: RequestLifecycle, scope: HttpClient) {
            scope.requestPipeline.intercept(HttpRequestPipeline.Before) {
                val callJob = context.executionContext
                val callContext = SupervisorJob(callJob)
                // Throws if the client's coroutine context holds no Job.
                val requestJob = scope.coroutineContext[Job]!!

                // Links the call's job to the client's job; the link is released once the call ends
                val requestJobHandle = requestJob.invokeOnCompletion { cause ->
                    if (cause != null) callContext.completeExceptionally(cause) else callContext.complete()
                }
                // Removes the handler from the client's job once the call job is done, so finished
                // calls leave nothing registered there.
                callContext.invokeOnCompletion { requestJobHandle.dispose() }

                try {
                    context.executionContext = callContext
                    proceed()
                } catch (cause: Throwable) {
                    // Fails the call job with the cause before rethrowing, and the later
                    // complete() then has no effect.
                    callContext.completeExceptionally(cause)
                    throw cause
                } finally {
                    callContext.complete()
                }
            }
        }
    }
}
