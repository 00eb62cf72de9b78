package app.config4

import app.core2.NotificationItem

class ConfigBlockHandler(private val owner:TornadoTemplateViewHolder, private val kind:Int): (NotificationItem,Any?)->Any? {
    override fun invoke(p1: NotificationItem, p2: Any?):Any? {
        val action = TornadoTemplateViewHolder.INITIAL_INDEX
        val listeners = owner.listeners
        // Kind 0 relays to the holder's click listener, 1 to its retry, 2 to its cancel and any other
        // value to its dismiss listener (the adapter's first, fourth, fifth and sixth slots).
        return when(kind){
            0 -> {
                // p2!! runs only when the listener is set, so a null p2 throws only then.
                (listeners.clickListener as ((Any?, Any?) -> Any?)?)?.invoke(p1,p2!!)
                Unit
            }
            1 -> {
                (listeners.retryListener as ((Any?, Any?) -> Any?)?)?.invoke(p1,p2!!)
                Unit
            }
            // Returns false when no cancel listener is set.
            2 -> return (listeners.cancelListener as ((Any?, Any?) -> Any?)?)?.invoke(p1,p2!!) ?: false
            else -> {
                (listeners.dismissListener as ((Any?, Any?) -> Any?)?)?.invoke(p1,p2!!)
                Unit
            }
        }
    }
}
