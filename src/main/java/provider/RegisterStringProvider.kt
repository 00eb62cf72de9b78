package provider

import android.content.Context

/**
 * Gives the texts of the register form.
 */
interface RegisterStringProvider {

    val context: Context

    fun getPluralString(id: Int, count: Int): String
}
