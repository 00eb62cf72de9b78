/*
 * Declares service icon loading: a suspending load with an untyped result, and name building where
 * isTranscoded defaults to false.
 */
package app.service.icon

import android.content.Context

import com.obnomex.tornado.drawable.ServiceIconType

/**
 * Loads service icons.
 */
interface ServiceIconLoader {
    suspend fun loadIcon(context: Context, iconName: String, type: ServiceIconType): Any?

    fun buildIconName(type: ServiceIconType, id: String, size: Int, isTranscoded: Boolean = false): String
}
