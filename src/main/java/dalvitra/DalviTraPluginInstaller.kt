/*
 * Builds no-argument-style configuration blocks as shared singletons: case 0 installs request and
 * response transformers on a client, while cases 1 and 2 do nothing and serve as empty
 * configuration lambdas.
 */
package dalvitra

import app.httprequest.RequestPipeline
import app.httpresponse.ResponsePipeline
import app.request.DefaultTransformers
import app.request.RequestTransformer
import app.request.ResponseTransformer
import app.transform.PipelineTransformer

class DalviTraPluginInstaller(private val caseIndex: Int) : (Any?) -> Unit {

    companion object {
        val INSTALLER = DalviTraPluginInstaller(0)
        val UNIT_CHECK = DalviTraPluginInstaller(1)
        val NULL_CHECK = DalviTraPluginInstaller(2)
    }

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val install = p1 as NetworkClient
                DefaultTransformers.logger
                // Request transformation is registered at the Transform phase, before the response
                // side is configured.
                install.requestPipeline.intercept(RequestPipeline.Transform, RequestTransformer(3, null, 1))
                val responsePipeline = install.responsePipeline
                val phase = ResponsePipeline.Transform
                responsePipeline.intercept(phase, ResponseTransformer(3, null))
                // Both response interceptors share the Transform phase and run in the order they
                // are registered here.
                responsePipeline.intercept(phase, PipelineTransformer(3, null, 4))
            }
            // Empty configuration blocks.
            1 -> Unit
            else -> Unit
        }
    }
}
