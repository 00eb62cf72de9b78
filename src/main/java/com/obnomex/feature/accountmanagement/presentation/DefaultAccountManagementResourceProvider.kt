/*
 * Declares the AccountManagementResourceProvider implementation that injection builds from an
 * Android Context, with no members of its own.
 */
package com.obnomex.feature.accountmanagement.presentation

import accountmanagement.AccountManagementResourceProvider
import android.content.Context
import javax.inject.Inject

class DefaultAccountManagementResourceProvider @Inject constructor(context: Context) : AccountManagementResourceProvider
