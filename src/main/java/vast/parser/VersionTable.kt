/*
 * Holds a fixed array of VAST version strings and a single extension type class.
 */
package vast.parser

import ad.dto.ExtensionType
import kotlin.reflect.KClass

internal object VersionTable {
    val versions: Array<String> = arrayOf("2.0", "3.0", "4.0", "4.1", "4.2", "4.3")

    val typeClasses: Array<KClass<*>> = arrayOf<KClass<*>>(ExtensionType.AdVerifications::class)
}
