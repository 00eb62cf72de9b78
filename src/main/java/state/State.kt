package state

/**
 * A value's load state. The tree reads only whether it is still loading ([Loading]), as the
 * landing's bundle mapper (`app.handlers.BundleStateMapper`) does.
 */
sealed class State<out T> {
    object Loading : State<Nothing>()
}
