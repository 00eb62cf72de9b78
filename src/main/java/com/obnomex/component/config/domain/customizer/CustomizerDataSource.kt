package com.obnomex.component.config.domain.customizer

/**
 * The source of the customizer (per device, user or profile config overrides). The customizer use
 * cases hold it; the remote implementation calls the customizer service.
 */
interface CustomizerDataSource
