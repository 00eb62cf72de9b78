/*
 * Renders one content item as a horizontal TV card. It builds a remembered item model from the
 * scope's item, template id and download states, with hiddenPartsOf(2) applied. It then picks
 * between PrimaryHorizontalCard and HorizontalCard by the scope's block template id. Either card
 * gets the model, a clickable modifier running the scope's primary action, and the scope's
 * interaction source.
 */
package com.obnomex.tornado.tv.compose.template

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.tornado.compose.template.binding.TemplateActionBindingFactory
import com.obnomex.tornado.drawable.IconsHelper
import androidx.compose.foundation.clickable
import hiddenparts.hiddenPartsOf
import horizontalcard.HorizontalCard
import horizontalcard.PrimaryHorizontalCard
import serviceicon.TemplateServiceIconTypeConfig
import layout3.TemplateScope
import app.ui.components2.TemplateRenderer2
import app.ui.components2.mapToItemModel as rememberTemplateModel
import javax.inject.Inject

class TvHorizontalCardTemplateFactory @Inject constructor(
    val iconsHelper: IconsHelper,
    val serviceIconTypeConfig: TemplateServiceIconTypeConfig,
    val templateActionBindingFactory: TemplateActionBindingFactory
) : TemplateRenderer2 {

    @Composable
    override fun TemplateScope.render(modifier: Modifier) {
        val scope = this
        // This same source also drives the clickable modifier, so clicks and the card's own
        // interaction state come from one place.
        val interactionSource = scope.interactionSource
        val contentItem = scope.item
        val templateId = scope.templateId
        val downloadStates = scope.downloadStates

        // templateState holds the remembered template model. Unlike the card and hero templates, this
        // call adds hiddenPartsOf(2).
        val templateState = contentItem.rememberTemplateModel(
            iconsHelper,
            serviceIconTypeConfig,
            templateId,
            templateActionBindingFactory,
            downloadStates,
            hiddenPartsOf(2)
        )
        // This is read after the model is built and only chooses which composable draws that
        // model.
        val blockTemplateId = scope.templateBlockId

        // Only PRIMARY selects PrimaryHorizontalCard. Every other id, including any added later,
        // falls back to HorizontalCard. Both receive the same model, modifier and interaction source.
        when (blockTemplateId) {
            // The clickable modifier is built inside each branch with identical arguments, so a
            // change to click handling has to be made in both branches.
            BlockTemplateId.PRIMARY -> PrimaryHorizontalCard(
                templateState,
                modifier.clickable(scope.interactionSource, null, onClick = scope.onPrimaryActionClick),
                interactionSource
            )
            else -> HorizontalCard(
                templateState,
                modifier.clickable(scope.interactionSource, null, onClick = scope.onPrimaryActionClick),
                interactionSource
            )
        }
    }
}
