// Stand-in for the Didomi consent SDK (io.didomi.sdk, not served by any registry here):
// thrown by calls that need the SDK to be ready first.
package io.didomi.sdk.exceptions

class DidomiNotReadyException(message: String = "Didomi SDK is not ready") : Exception(message)
