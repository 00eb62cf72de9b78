/*
 * Draws a third-party block as a header that wraps content from ThirdPartyContentFactory, which
 * decides from the block's reference what, if anything, appears inside the header.
 */
package com.obnomex.tornado.compose.block.thirdparty

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.block.BlockScope
import app.block.LayoutBinder
import blockheader.ThirdPartyBlockHeader
import javax.inject.Inject

class ThirdPartyBlockFactory @Inject constructor(
    private val thirdPartyContentFactory: ThirdPartyContentFactory,
) : LayoutBinder {

    @Composable
    override fun bind(scope: BlockScope) {
        // Without a third-party block in the scope, nothing is drawn, not even the header.
        val block = scope.thirdPartyBlock ?: return
        val content = block.content
        ThirdPartyBlockHeader(
            id = block.id,
            modifier = Modifier,
            accessibilityLabel = null,
        ) {
            // The content gets zero padding and a plain Modifier, while the header gets the block
            // id and no accessibility label.
            thirdPartyContentFactory.renderContent(
                thirdPartyBlockContent = content,
                contentPadding = PaddingValues(),
                modifier = Modifier,
            )
        }
    }
}
