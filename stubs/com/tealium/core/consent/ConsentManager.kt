// Stand-in for the Tealium tag-management SDK (com.tealium:kotlin-core, not served by any registry
// here): the consent state the user gave, held per Tealium instance.
package com.tealium.core.consent

class ConsentManager {
    var userConsentStatus: ConsentStatus = ConsentStatus.UNKNOWN
}
