/*
 * Connects the Zipline's outbound exchanger only on the first call or disconnect and forwards both
 * to the channel that returns; call first throws IllegalStateException when the check on the
 * zipline returns false.
 */
package bridge

import Np.a_2
import app.cash.zipline.Zipline
import app.cash.zipline.internal.bridge.CallChannel

/** Returns a CallChannel that attempts to connect outbound services on the first call. */
internal class LazyCallChannel(
  private val zipline: Zipline,
) : CallChannel {
  private val channelLazy = lazy(LazyThreadSafetyMode.NONE) {
    zipline.serviceNamesToOutboundServices.connectOutboundExchanger()
  }

  override fun call(callJson: String): String {
    if (!a_2.G(zipline.b)) {
      throw IllegalStateException("Zipline closed")
    }
    return channelLazy.getValue().call(callJson)
  }

  override fun disconnect(instanceName: String): Boolean {
    return channelLazy.getValue().disconnect(instanceName)
  }
}
