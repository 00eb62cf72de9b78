/*
 * Pairs a class descriptor with a receiver type, handing type and refiner to PlaybackIssue;
 * getContainer returns the optional container, and toString prints getType() before the
 * descriptor.
 */
package app.resolve.context

import descriptors.DescriptorContainer
import types.TypeRequest

class ClassContext(
    val classDescriptor: xt.g_2,
    receiverType: TypeRequest,
    private val container: DescriptorContainer?,
    typeRefiner: ResolveContext?
) : PlaybackIssue(receiverType, typeRefiner), ActionResult {
    override fun getContainer(): DescriptorContainer? = container

    override fun toString(): String {
        return "${getType()}: Ctx { $classDescriptor }"
    }
}
