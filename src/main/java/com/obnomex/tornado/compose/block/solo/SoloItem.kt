package com.obnomex.tornado.compose.block.solo

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.callaction.ScrollHolder
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.tornado.compose.renderer.TemplateRenderer

/**
 * One item on its own (the solo block's single-item renderer; the listed TemplateRendererLambda
 * kind 1 restarts it): the item drawn by its content template through [templateRenderer], in a box
 * of [modifier] that places it by [alignment]. A block that may take focus itself ([canSelfFocus])
 * moves focus to the item once it is shown.
 */
@Composable
fun SoloItem(
    item: Item?,
    contentTemplateId: ContentTemplateId,
    blockTemplateId: BlockTemplateId,
    templateRenderer: TemplateRenderer,
    downloadStates: Map<*, *>,
    bookmarkStates: ScrollHolder,
    canSelfFocus: Boolean,
    onPrimaryActionClick: (Any?) -> Unit,
    onSecondaryActionClick: (Any?, Any?) -> Unit,
    onMoreActionClick: (Any?) -> Unit,
    onOverlayClick: (Any?) -> Unit,
    modifier: Modifier,
    alignment: Alignment,
) {
    // A block's item list may hold nulls: a missing item draws nothing.
    if (item == null) return
    val focusRequester = remember { FocusRequester() }
    Box(modifier, contentAlignment = alignment) {
        templateRenderer.render(
            contentTemplateId,
            blockTemplateId,
            item,
            downloadStates,
            bookmarkStates,
            onPrimaryActionClick,
            onSecondaryActionClick,
            onMoreActionClick,
            onOverlayClick,
            Modifier.focusRequester(focusRequester),
        )
    }
    LaunchedEffect(canSelfFocus) {
        if (canSelfFocus) focusRequester.requestFocus()
    }
}
