package com.obnomex.component.layout.presentation

/**
 * The entity (type and id) whose display mode a layout screen applies over the default one.
 */
data class DisplayModeOverride(val type: String, val id: String) {

    companion object {
        @JvmStatic
        fun create(type: String, id: String): DisplayModeOverride = DisplayModeOverride(type, id)
    }
}
