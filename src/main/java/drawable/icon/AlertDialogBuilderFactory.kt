package drawable.icon

/**
 * Provides the builder of the app's alert dialogs; the TV app binds the appcompat one.
 */
interface AlertDialogBuilderFactory
