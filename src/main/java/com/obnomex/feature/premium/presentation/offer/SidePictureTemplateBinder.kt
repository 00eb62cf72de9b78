package com.obnomex.feature.premium.presentation.offer

import actions.ActionClickListener
import binder.TemplateBinder
import com.obnomex.feature.premium.domain.offer.model.SidePictureModel
import image.ImageUri
import image.fromKey
import callbacks.ClickListener
import app.tornado2.Template
import javax.inject.Inject

/**
 * Binds a SidePictureModel's text, image and logo to a tornado Template. It sets no actions, and
 * all listeners are ignored.
 */
class SidePictureTemplateBinder @Inject constructor() : TemplateBinder {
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
        // A null item clears the template. A non-null item of another type makes this cast throw
        // ClassCastException.
        val model = item as SidePictureModel?
        if (model != null) {
            val logo = model.logo
            val image = model.image
            tornadoTemplate.setTitleText(model.title)
            tornadoTemplate.setExtraTitleText(model.extraTitle)
            tornadoTemplate.setDescription(model.description)
            tornadoTemplate.setImage(ImageUri.fromKey(image?.imageId), image?.caption)
            tornadoTemplate.setLogo(ImageUri.fromKey(logo?.imageId), logo?.caption)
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
