package app.collect

/**
 * The view model with one state and events of any type, under the name its view models use.
 */
typealias BaseViewModel<S> = viewmodel.BaseViewModel<S, Any?>
