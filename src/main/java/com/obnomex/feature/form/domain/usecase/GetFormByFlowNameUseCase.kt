/*
 * Wraps the repository's form lookup by flow name in a Single, so each subscription repeats the
 * lookup and a thrown exception reaches the subscriber as an error.
 */
package com.obnomex.feature.form.domain.usecase

import markers.LayoutPresentationMarker
import app.mapping.FormByFlowNameRepository
import javax.inject.Inject
import form4.Form
import io.reactivex.rxjava3.core.Single

@LayoutPresentationMarker
class GetFormByFlowNameUseCase @Inject constructor(
    private val formRepository: FormByFlowNameRepository
) {
    /** The form of the flow named [flowName], read when subscribed. */
    operator fun invoke(flowName: String): Single<Form> = Single.fromCallable { formRepository.getFormByFlowName(flowName) }
}
