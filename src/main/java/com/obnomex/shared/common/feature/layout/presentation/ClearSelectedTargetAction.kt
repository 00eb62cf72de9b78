package com.obnomex.shared.common.feature.layout.presentation

class ClearSelectedTargetAction(private val viewModel: AppDestinationViewModel) : () -> Unit {
    /**
     * When the subject holds no request yet, invoking this does nothing.
     */
    override fun invoke() {
        val subject = viewModel.layoutSubject
        // Emits the current request again, if there is one
        subject.value?.let(subject::onNext)
    }
}
