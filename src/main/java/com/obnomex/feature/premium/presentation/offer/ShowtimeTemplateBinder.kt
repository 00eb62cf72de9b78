/*
 * Copies a ShowtimeModel onto a tornado Template: the logo and image by id and caption, the title,
 * description, details and extra details, and up to two actions that keep only their labels. Only
 * the primary and secondary action listeners are wired to the template, and the other four
 * listeners are ignored. A null item clears the template, and update does nothing.
 */
package com.obnomex.feature.premium.presentation.offer

import callbacks.ActionCallback
import binder.TemplateBinder
import com.obnomex.feature.premium.domain.offer.model.ShowtimeModel
import image.ImageUri
import image.fromKey
import binder.TemplateListener as ActionLambda
import app.tornado2.ActionItem
import app.tornado2.Template
import javax.inject.Inject

/**
 * A [TemplateBinder] implementation that binds a [ShowtimeModel] to a tornado [Template].
 */
class ShowtimeTemplateBinder @Inject constructor() : TemplateBinder<Any> {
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
        // ShowtimeModel throws ClassCastException.
        val model = item as ShowtimeModel?
        if (model != null) {
            val image = model.image
            val logo = model.logo
            tornadoTemplate.setLogo(ImageUri.fromKey(logo?.id), logo?.caption)
            tornadoTemplate.setTitleText(model.title)
            tornadoTemplate.setDescription(model.description)
            tornadoTemplate.setDetails(model.details)
            tornadoTemplate.setExtraDetails(model.extraDetails)

            tornadoTemplate.setImage(ImageUri.fromKey(image?.id), image?.caption)
            // Without a primary action the template gets null. With one, only its label is kept,
            // and the other two ActionItem.Simple fields are null.
            tornadoTemplate.setAction(model.action?.let { ActionItem.Simple(it.label, null, null) })
            // The handler is set even when no primary action exists, so the listener is wired the
            // same way whether or not the action is shown.
            tornadoTemplate.setActionHandler(primaryActionClickListener)
            // listOfNotNull yields an empty list when there is no secondary action, and a
            // single-element list otherwise.
            tornadoTemplate.setSecondaryAction(
                listOfNotNull(model.secondaryAction?.let { ActionItem.Simple(it.label, null, null) })
            )
            tornadoTemplate.setSecondaryActionHandler(secondaryActionsClickListener)
        } else {
            tornadoTemplate.clear()
        }
    }

    override fun update(tornadoTemplate: Template, items: List<Any?>) {
        // Do nothing
    }
}
