/*
 * Implements LinkAccountResourcesProvider holding the injected Android Context; it has no body.
 */
package com.obnomex.feature.authentication.data.linkaccount

import android.content.Context
import com.obnomex.feature.authentication.domain.linkaccount.LinkAccountResourcesProvider
import javax.inject.Inject

class LinkAccountResourcesProviderImpl @Inject constructor(
    val context: Context
) : LinkAccountResourcesProvider
