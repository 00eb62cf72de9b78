package emailvalidation

import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import emailvalidation.presentation.EmailValidationInit

/**
 * What the e-mail validation screen asks its view model (EmailValidationViewModel.onAction) to do.
 */
interface EmailValidationAction {

    /**
     * The names the TV screen (EmailValidationFragment) sends. Its start and its primary button are the view model's
     * own actions; the other four have no counterpart in the view model, which leaves them unhandled.
     */
    companion object {
        /** The screen starts: the view model's [EmailValidationInit] (keeps the entry point, sends the code). */
        fun Init(entryPoint: EmailValidationEntryPoint): EmailValidationAction = EmailValidationInit(entryPoint)

        /** The primary button (its text is the state's verifyButtonText): fetch the account again, then the next step. */
        val PrimaryButtonClicked: EmailValidationAction get() = Check
    }

    /** The help button (its text is the state's helpButtonText). */
    data object HelpButtonClicked : EmailValidationAction

    /** The cancel button. */
    data object BackActionRequested : EmailValidationAction

    /** The alert's button, shown with an error. */
    data object NavigateToPreviousStepRequested : EmailValidationAction

    /** Each time the screen's view is made. */
    data object ViewCreated : EmailValidationAction
}

/** Goes on as done (the address is taken as validated). */
data object Continue : EmailValidationAction

/** Opens the change of address from the entry point the screen was started with. */
data object ChangeEmail : EmailValidationAction

/** Fetches the account again and moves to the step that follows. */
data object Check : EmailValidationAction

/** Sends the code again. */
data object Signal : EmailValidationAction

/** Moves to the step that follows. */
data object Verify : EmailValidationAction
