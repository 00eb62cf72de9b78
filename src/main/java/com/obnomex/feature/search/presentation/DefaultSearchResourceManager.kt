/*
 * Holds an injected Context and meets SearchResourceManager without adding any members.
 */
package com.obnomex.feature.search.presentation

import search.SearchResourceManager
import android.content.Context
import javax.inject.Inject

class DefaultSearchResourceManager @Inject constructor(
    val context: Context
) : SearchResourceManager
