/*
 * Wraps a suspending pipeline handler function as a RequestHandler.
 */
package app.request

import io.ktor.util.pipeline.PipelineContext

class RequestHandlerWrapper(
    val handler: suspend (PipelineContext<Any, Any>, Unit) -> Any,
) : RequestHandler
