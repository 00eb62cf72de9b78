// Stand-in for the Tealium tag-management SDK (com.tealium:kotlin-core, not served by any registry
// here): the Tealium environment events are sent to.
package com.tealium.core

enum class Environment(val environment: String) {
    DEV("dev"),
    QA("qa"),
    PROD("prod"),
}
