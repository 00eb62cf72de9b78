/*
 * Pairs a declaration descriptor with a receiver type, handing type and refiner to PlaybackIssue
 * and exposing the optional container; unlike ClassContext, toString leaves out the type.
 */
package app.resolve.context

import descriptors.DescriptorContainer
import types.TypeRequest

class DeclarationContext(
    val declarationDescriptor: xt.b,
    receiverType: TypeRequest,
    container: DescriptorContainer?,
    typeRefiner: ResolveContext?
) : PlaybackIssue(receiverType, typeRefiner), ActionResult {

    private val container: DescriptorContainer? = container

    override fun getContainer(): DescriptorContainer? {
        return container
    }

    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }

}
