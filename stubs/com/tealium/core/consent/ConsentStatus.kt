// Stand-in for the Tealium tag-management SDK (com.tealium:kotlin-core, not served by any registry
// here): the user's consent status.
package com.tealium.core.consent

enum class ConsentStatus {
    UNKNOWN,
    CONSENTED,
    NOT_CONSENTED,
}
