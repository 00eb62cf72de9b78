package app.user.update

/**
 * Reports changes of the signed-in user's state; bound in the app scope and started once by the application.
 */
interface UserStateUpdateReporter
