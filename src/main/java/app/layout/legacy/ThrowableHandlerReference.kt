/*
 * Function reference over a Throwable whose invoke ignores its argument, so any error passed to it
 * is dropped.
 */
package app.layout.legacy

import kotlin.jvm.internal.FunctionReferenceImpl

class ThrowableHandlerReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Throwable, Any?> {
    override fun invoke(p0: Throwable) {
        // nothing to do
    }
}
