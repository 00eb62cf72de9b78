package com.obnomex.feature.premium.presentation.offer

import actions.ActionClickListener
import binder.TemplateBinder
import com.obnomex.feature.premium.domain.offer.model.PanoramaModel
import image.ImageUri
import image.fromKey
import callbacks.ClickListener
import app.tornado2.Template
import javax.inject.Inject

/**
 * Binds a PanoramaModel to a tornado Template. Only the logo and image are set, and all click
 * listeners are ignored.
 */
class PanoramaTemplateBinder @Inject constructor() : TemplateBinder {
    override fun bind(
        item: Any?,
        tornadoTemplate: Template,
        primaryActionClickListener: ClickListener?,
        secondaryActionsClickListener: ActionClickListener?,
        extraActionsClickListener: ActionClickListener?,
        clickListener: ClickListener?,
        secondaryClickListener: ClickListener?,
        extraClickListener: ClickListener?,
    ) {
        // A null item clears the template. A non-null item of any other type makes this cast throw
        // ClassCastException.
        val model = item as PanoramaModel?
        if (model != null) {
            val panoramaImage = model.image
            val logo = model.logo
            tornadoTemplate.setLogo(
                ImageUri.fromKey(logo?.imageId),
                logo?.caption,
            )
            tornadoTemplate.setImage(ImageUri.fromKey(panoramaImage?.imageId), panoramaImage?.caption)
        } else {
            tornadoTemplate.clear()
        }
    }

    /**
     * This template has no item list, so items are ignored.
     */
    override fun bindItems(tornadoTemplate: Template, items: List<*>?) {
        // Do nothing
    }
}
