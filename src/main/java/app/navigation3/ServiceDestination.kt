/*
 * Wraps an Intent like ActivityDestination, but as a separate subtype.
 */
package app.navigation3

import android.content.Intent

data class ServiceDestination(val intent: Intent) : Destination2()
