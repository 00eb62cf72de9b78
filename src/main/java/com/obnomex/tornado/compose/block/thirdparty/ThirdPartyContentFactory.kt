/*
 * Maps a third-party block's reference string to composable content. Only the "join_stories"
 * reference is handled, and it passes the payload's alias to StoriesProvider; any other reference
 * emits nothing.
 */
package com.obnomex.tornado.compose.block.thirdparty

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obnomex.component.layout.domain.core.model.ThirdPartyBlockContent
import com.obnomex.feature.stories.domain.StoriesProvider
import javax.inject.Inject

class ThirdPartyContentFactory @Inject constructor(
    private val storiesProvider: StoriesProvider,
) {

    @Composable
    fun renderContent(
        thirdPartyBlockContent: ThirdPartyBlockContent,
        contentPadding: PaddingValues,
        modifier: Modifier,
    ) {
        // The when has no else branch, so an unknown reference composes nothing and raises no
        // error.
        when (thirdPartyBlockContent.reference) {
            "join_stories" -> {
                // The safe cast yields null when the "alias" key is missing or holds a non-String
                // value such as a number, and in both cases no stories content is composed.
                val alias = thirdPartyBlockContent.payload["alias"] as? String
                if (alias != null) {
                    storiesProvider.Content(
                        alias = alias,
                        contentPadding = contentPadding,
                    )
                }
            }
        }
    }

    companion object
}
