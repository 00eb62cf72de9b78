/*
 * Runs a ContentFilter as a pipeline step on the current content, with the request cast to
 * RequestContext. The pipeline proceeds only when the filter returns non-null.
 */
package app.content.filter

import app.support2.RequestContext
import io.ktor.util.pipeline.PipelineContext

class ContentFilterContinuation<TContent : Any, TContext : Any> (
    private val filter: ContentFilter<TContent, TContext>
) {
    suspend operator fun invoke(pipeline: PipelineContext<TContent, TContext>, subject: Any) {
        val requestContext = pipeline.request as RequestContext
        val filtered = filter.apply(requestContext, pipeline.content())
        filtered?.let { pipeline.proceed(it) }
    }
}
