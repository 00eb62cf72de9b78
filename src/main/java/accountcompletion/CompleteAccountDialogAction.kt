package accountcompletion

/** A button of the complete-account modal, sent to CompleteAccountDialogViewModel.onAction. */
sealed interface CompleteAccountDialogAction

/** The modal's primary button: the user completes the account now. */
object PositiveAction : CompleteAccountDialogAction

/** The modal's other button: the user completes the account later. */
object NegativeAction : CompleteAccountDialogAction
