/*
 * Holds the injected Context, which TrackLanguageMapperImpl reads by casting its provider to this
 * class.
 */
package com.obnomex.feature.player.presentation.track.language

import android.content.Context
import javax.inject.Inject
import tracklanguage.TrackLanguageResourcesProvider

class TrackLanguageResourcesProviderImpl @Inject constructor(
    val context: Context
) : TrackLanguageResourcesProvider {

}
