/*
 * Renders one content item as a TV MimeRel card without building a shared item model. It reads the
 * icon at position 2, loads its drawable synchronously and maps the item's actions to incentives.
 * It then copies image, title, link, description, label and progress straight into a
 * SquareCardData for MimeRelCard. The drawable and the interaction source go into that data, while
 * the click handler is attached through the modifier.
 */
package com.obnomex.tornado.tv.compose.template

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import cardappearance.CardAppearance
import com.obnomex.component.layout.domain.core.model.description
import com.obnomex.component.layout.domain.core.model.actions
import com.obnomex.component.layout.domain.core.model.getIconAt
import com.obnomex.component.layout.domain.core.model.image
import com.obnomex.component.layout.domain.core.model.label
import com.obnomex.component.layout.domain.core.model.link
import com.obnomex.component.layout.domain.core.model.progressBar
import com.obnomex.component.layout.domain.core.model.title
import com.obnomex.tornado.drawable.IconsHelper
import app.tornado2.toIconRef
import drawable.icon.IconSource
import androidx.compose.foundation.clickable
import app.tornado2.toTornadoIncentive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import serviceicon.TemplateServiceIconTypeConfig
import squarecard.SquareCardData
import squarecardui.MimeRelCard
import layout3.TemplateScope
import app.ui.components2.TemplateRenderer2
import javax.inject.Inject

class TvMimeRelTemplateFactory @Inject constructor(
    val iconsHelper: IconsHelper,
    val serviceIconTypeConfig: TemplateServiceIconTypeConfig
) : TemplateRenderer2 {

    @Composable
    override fun TemplateScope.render(modifier: Modifier) {
        val scope = this
        val contentItem = scope.item
        // The icon may be null. In that case the let below passes a null icon source to
        // getDrawable instead of building a reference.
        val icon = contentItem.getIconAt(2)
        val context = LocalContext.current
        // The icon drawable is loaded once per icon and context, blocking on the IO dispatcher.
        val drawable = remember(icon, context) {
            // remember is keyed on the icon and context, so the drawable is loaded again when
            // either changes while this composable stays in place. Composition waits until the load
            // finishes.
            runBlocking(Dispatchers.IO) { iconsHelper.getDrawable(context, icon?.let { IconSource.FromRef(it.toIconRef()) }) }
        }
        val cardModifier = modifier.clickable(scope.interactionSource, null, onClick = scope.onPrimaryActionClick)
        val interactionSource = scope.interactionSource
        // This is the default appearance; no card style is read from the theme in this template.
        val appearance = CardAppearance()
        val image = contentItem.image
        // This stays null when the item has no actions, and an empty action list maps to an empty
        // list.
        val incentives = contentItem.actions?.map { incentive ->
            incentive.toTornadoIncentive()
        }

        // SquareCardData is filled by position, so each null marks a field left unset. Progress is
        // divided by 100f, so a progressValue of 45 becomes 0.45f, and a missing progress bar
        // gives null. The data's onClick is empty; taps reach the primary action only through
        // cardModifier.
        MimeRelCard(
            SquareCardData(
                null,
                image,
                incentives,
                contentItem.title,
                null,
                contentItem.link,
                contentItem.description,
                contentItem.label,
                contentItem.progressBar?.let { it.progressValue / 100f },
                null,
                null,
                appearance,
                drawable,
                interactionSource,
                secondaryAction = null,
                onClick = {}
            ),
            cardModifier,
            null
        )
    }
}
