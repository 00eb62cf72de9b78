package util

import android.app.Application
import android.content.Context
import app.network3.AndroidConnectivity

/**
 * The kind of network the device is on, as the heartbeat sessions send it for connType.
 */
fun Context.platformName(): String = AndroidConnectivity(applicationContext as Application).getConnectionType()
