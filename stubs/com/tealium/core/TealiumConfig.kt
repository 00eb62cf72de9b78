// Stand-in for the Tealium tag-management SDK (com.tealium:kotlin-core, not served by any registry
// here): the configuration a Tealium instance is created with.
package com.tealium.core

import android.app.Application

open class TealiumConfig(
    val application: Application,
    val accountName: String,
    val profileName: String,
    val environment: Environment,
    var dataSourceId: String? = null,
)
