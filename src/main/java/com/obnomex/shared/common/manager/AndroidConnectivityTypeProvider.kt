/*
 * Provides the connection type by delegating every ConnectivityTypeProvider call to an
 * AndroidConnectivity built on the application context.
 */
package com.obnomex.shared.common.manager

import android.app.Application
import android.content.Context
import app.network3.AndroidConnectivity
import app.network.ConnectivityTypeProvider
import javax.inject.Inject

class AndroidConnectivityTypeProvider @Inject constructor(context: Context) : ConnectivityTypeProvider by AndroidConnectivity(context.applicationContext as Application)
