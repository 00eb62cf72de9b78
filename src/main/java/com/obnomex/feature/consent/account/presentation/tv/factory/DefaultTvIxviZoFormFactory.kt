package com.obnomex.feature.consent.account.presentation.tv.factory

import app.consent4.AccountConsents
import com.obnomex.component.config.domain.Config
import com.obnomex.feature.form.domain.model.FormButtonStyle
import com.obnomex.feature.form.domain.model.NavigationAction
import com.obnomex.feature.form.domain.model.SubmissionAction
import com.obnomex.feature.form.domain.model.item.field.consent.FormConsentType
import com.obnomex.feature.form.domain.model.item.field.consent.IxviZoCheckboxField
import form3.FormBuilder
import form3.FormButtonBuilder
import form3.FormStepBuilder
import form4.Form
import com.obnomex.feature.consent.account.presentation.form.IxviZoFormFactory
import com.obnomex.feature.consent.account.resource.IxviZoResourceProvider
import javax.inject.Inject

/**
 * TV implementation of IxviZoFormFactory, built from the app Config and the consent
 * resource provider.
 */
class DefaultTvIxviZoFormFactory @Inject constructor(
    private val config: Config,
    private val ixviZoResourceProvider: IxviZoResourceProvider
) : IxviZoFormFactory {

    /**
     * One step: the data processing link (the config's "accountDataProcessingUrl"), a checkbox
     * for each consent (its title, the consent as its default) and the save button, which submits
     * them to the users API.
     */
    override fun build(resourceProvider: IxviZoResourceProvider, consents: Any?): Form {
        // On TV the consents are checkboxes (the TV form draws no consent toggle). A consent with no
        // title gets no box: the partners data sharing one, which its own screen asks for
        // (MandatorilyExplicitIxviZoFragment).
        val checkboxes = (consents as AccountConsents).consents.mapNotNull { details ->
            IxviZoCheckboxField(
                title = resourceProvider.getTypeTitle(details) ?: return@mapNotNull null,
                mandatory = false,
                errorMessage = null,
                defaultValue = details.consent,
                consentType = FormConsentType.valueOf(details.type.name),
            ).apply { value = details.consent } // an untouched box saves the consent as it was
        }
        return FormBuilder().apply {
            addStep { builder ->
                val step = builder as FormStepBuilder
                config.getStringOrNull("accountDataProcessingUrl")?.let { url ->
                    step.items.add(FormButtonBuilder().apply {
                        label = resourceProvider.getPolicyLink()
                        style = FormButtonStyle.LINK
                        action = NavigationAction.OpenUrl(url)
                    }.build())
                }
                step.items.addAll(checkboxes)
                step.items.add(FormButtonBuilder().apply {
                    label = resourceProvider.getSaveLabel()
                    style = FormButtonStyle.PRIMARY
                    action = SubmissionAction.Submit()
                }.build())
                Unit
            }
        }.build()
    }
}
