/*
 * Copies a SidePictureModel's title, extra title, description, image and logo onto a tornado
 * Template. Each picture is passed as an ImageUri built from its id, together with its caption. No
 * actions are set, and all eight listeners passed to bind are ignored. A null item clears the
 * template, and update does nothing.
 */
package com.obnomex.feature.premium.presentation.offer

import callbacks.ActionCallback
import binder.TemplateBinder
import com.obnomex.feature.premium.domain.offer.model.SidePictureModel
import image.ImageUri
import image.fromKey
import binder.TemplateListener as ActionLambda
import app.tornado2.Template
import javax.inject.Inject

class SidePictureTemplateBinder @Inject constructor() : TemplateBinder<Any> {
    override fun bind(
        item: Any?,
        tornadoTemplate: Template,
        primaryActionClickListener: ActionLambda?,
        secondaryActionsClickListener: ActionCallback?,
        extraActionsClickListener: ActionCallback?,
        clickListener: ActionLambda?,
        secondaryClickListener: ActionLambda?,
        extraClickListener: ActionLambda?,
    ) {
        // A null item passes the nullable cast and leads to clear(). A non-null item that is not a
        // SidePictureModel throws ClassCastException.
        val model = item as SidePictureModel?
        if (model != null) {
            val logo = model.logo
            val image = model.image
            tornadoTemplate.setTitleText(model.title)
            tornadoTemplate.setExtraTitleText(model.extraTitle)
            tornadoTemplate.setDescription(model.description)
            tornadoTemplate.setImage(ImageUri.fromKey(image?.id), image?.caption)
            tornadoTemplate.setLogo(ImageUri.fromKey(logo?.id), logo?.caption)
        } else {
            tornadoTemplate.clear()
        }
    }

    override fun update(tornadoTemplate: Template, items: List<Any?>) {
        // Do nothing
    }
}
