/*
 * Fills a Tornado template from one notification center item: image, title, description and
 * secondary action come from the model, and the focus callback and click handler come from the
 * caller. A null model clears the template instead. Partial rebinds change nothing.
 */
package com.obnomex.feature.notificationcenter.tv.presentation

import android.net.Uri
import binder.TemplateListener as ActionLambda
import callbacks.ActionCallback
import app.notification.NotificationCenterItem
import app.tornado2.Template
import javax.inject.Inject
import binder.TemplateBinder

class NotificationCenterItemTemplateBinder @Inject constructor() :
    TemplateBinder<NotificationCenterItem> {

    override fun bind(
        model: NotificationCenterItem?,
        tornadoTemplate: Template,
        focusCallable: ActionLambda?,
        clickHandlerLambda: ActionCallback?,
        longClickHandlerLambda: ActionCallback?,
        nearestFirstIdFetcher: ActionLambda?,
        nearestLeftIdFetcher: ActionLambda?,
        nearestRightIdFetcher: ActionLambda?
    ) {
        // A null model clears the template and returns before any setter runs, so no field from an
        // earlier bind is left on it.
        if (model == null) {
            tornadoTemplate.clear()
            return
        }
        // A missing image URL passes null straight through, and Uri.parse does not check the
        // string's format.
        tornadoTemplate.setImage(model.imageUrl?.let { imageUrl -> Uri.parse(imageUrl) }, null)
        tornadoTemplate.setTitleText(model.title)
        tornadoTemplate.setDescriptionText(model.description)
        tornadoTemplate.setFocusCallback(focusCallable)
        tornadoTemplate.setSecondaryAction(model.secondaryAction)
        tornadoTemplate.setClickHandler(clickHandlerLambda)
    }

    // Nothing to update on a partial rebind.
    override fun update(tornadoTemplate: Template, payloads: List<Any?>) {
    }
}
