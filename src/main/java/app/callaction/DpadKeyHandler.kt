package app.callaction

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import app.compose4.DpadNavigationInterceptor

/**
 * Key handler for a call-to-action button: hands a D-pad press to the [interceptor]. A direction it
 * has a callback for is consumed; any other key (and every key without an interceptor) goes on to
 * the default focus handling.
 */
class DpadKeyHandler(private val interceptor: DpadNavigationInterceptor?) : (KeyEvent) -> Boolean {

    override fun invoke(keyEvent: KeyEvent): Boolean {
        val interceptor = interceptor ?: return false
        if (keyEvent.type != KeyEventType.KeyDown) return false
        val callback = when (keyEvent.key) {
            Key.DirectionLeft -> interceptor.onLeft
            Key.DirectionRight -> interceptor.onRight
            Key.DirectionUp -> interceptor.onUp
            Key.DirectionDown -> interceptor.onDown
            else -> null
        } ?: return false
        callback()
        return true
    }
}
