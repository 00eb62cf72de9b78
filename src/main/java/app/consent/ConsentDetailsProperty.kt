/*
 * Provides a reflective property reference that reads the consents list from a DeviceConsents
 * receiver.
 */
package app.consent

import app.consent7.DeviceConsents
import kotlin.jvm.internal.PropertyReference1Impl

/** Property reference to [DeviceConsents.consents]. */
object ConsentDetailsProperty : PropertyReference1Impl(
    DeviceConsents::class.java,
    "consents",
    "getConsents()Ljava/util/List;",
    0
) {
    /**
     * A receiver of any other type fails the cast and throws.
     */
    override fun get(receiver: Any?): Any? = (receiver as DeviceConsents).consents
}
