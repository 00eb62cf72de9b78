package com.obnomex.tornado.drawable

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Gives the icon of a service (a channel or partner, by its code) in the wanted variant, and the
 * name under which that icon is stored.
 */
interface ServiceIconsProvider {
    /** Loads the icon of the service [name] in the variant [type]; null when there is none. */
    suspend fun loadIcon(context: Context, name: String, type: ServiceIconType): Drawable?

    /** The stored name of the icon of service [serviceCode] in variant [type], at [size]. */
    fun buildIconName(type: ServiceIconType, serviceCode: String, size: Int, isDefault: Boolean): String
}
