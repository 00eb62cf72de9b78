package com.obnomex.feature.consent.account.presentation.tv.factory

import com.obnomex.component.config.domain.Config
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
) : IxviZoFormFactory
