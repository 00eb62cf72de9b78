package com.obnomex.feature.form.presentation

/**
 * One-shot events the form view model sends to its screen: a navigation, or a request to leave the
 * form (with or without first confirming that unsaved changes are dropped).
 */
sealed class FormEvent {
    data class Navigate(val navigation: FormNavigation) : FormEvent()

    object Quit : FormEvent()

    object QuitWithConfirmation : FormEvent()
}
