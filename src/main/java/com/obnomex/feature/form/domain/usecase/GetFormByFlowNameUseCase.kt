package com.obnomex.feature.form.domain.usecase

import markers.LayoutPresentationMarker
import app.mapping.FormByFlowNameRepository
import javax.inject.Inject

/**
 * Receives its repository through constructor injection, via GetFormByFlowNameUseCase__Factory.
 */
@LayoutPresentationMarker
class GetFormByFlowNameUseCase @Inject constructor(
    private val formRepository: FormByFlowNameRepository
)
