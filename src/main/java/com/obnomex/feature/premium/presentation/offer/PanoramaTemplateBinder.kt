/*
 * Fills a tornado Template with a PanoramaModel's logo and image. Each is passed as an ImageUri
 * built from the element's id, together with that element's caption. A null item clears the
 * template instead. The click listeners passed to bind are never used, and update ignores its
 * items.
 */
package com.obnomex.feature.premium.presentation.offer

import callbacks.ActionCallback
import binder.TemplateBinder
import com.obnomex.feature.premium.domain.offer.model.PanoramaModel
import image.ImageUri
import image.fromKey
import binder.TemplateListener as ActionLambda
import app.tornado2.Template
import javax.inject.Inject

class PanoramaTemplateBinder @Inject constructor() : TemplateBinder<Any> {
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
        // A null item passes the nullable cast and leads to clear(). A non-null item of any other
        // type throws ClassCastException.
        val model = item as PanoramaModel?
        if (model != null) {
            val panoramaImage = model.image
            val logo = model.logo
            tornadoTemplate.setLogo(
                ImageUri.fromKey(logo?.id),
                logo?.caption,
            )
            tornadoTemplate.setImage(ImageUri.fromKey(panoramaImage?.id), panoramaImage?.caption)
        } else {
            tornadoTemplate.clear()
        }
    }

    override fun update(tornadoTemplate: Template, items: List<Any?>) {
        // Do nothing
    }
}
