// Stand-in for the Didomi consent SDK (io.didomi.sdk, not served by any registry here):
// work to run once the SDK is ready (or has failed).
package io.didomi.sdk.functionalinterfaces

fun interface DidomiCallable {
    @Throws(Exception::class)
    fun call()
}
