package com.obnomex.shared.common.manager

import android.content.Context
import app.network.ConnectivityTypeProvider
import javax.inject.Inject

/**
 * Context-bound ConnectivityTypeProvider, created through constructor injection.
 */
class AndroidConnectivityTypeProvider @Inject constructor(context: Context) : ConnectivityTypeProvider
