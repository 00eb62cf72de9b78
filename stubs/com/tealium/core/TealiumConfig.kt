// Stand-in for the Tealium tag-management SDK (com.tealium:kotlin-core, not served by any registry
// here): the configuration a Tealium instance is created with.
package com.tealium.core

open class TealiumConfig
