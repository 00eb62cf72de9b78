package app.config4

import app.core2.NotificationItem

class ConfigBlockHandler(private val owner:TornadoTemplateViewHolder, private val kind:Int): (NotificationItem,Any?)->Any? {
    override fun invoke(p1: NotificationItem, p2: Any?):Any? {
        val action = TornadoTemplateViewHolder.INITIAL_INDEX
        val listeners = owner.listeners
        // Kind 0 adds, 1 updates, 2 checks, and any other value removes.
        return when(kind){
            0 -> {
                // p2!! runs only when the listener is set, so a null p2 throws only then.
                listeners.onAdd?.invoke(p1,p2!!)
                Unit
            }
            1 -> {
                listeners.onUpdate?.invoke(p1,p2!!)
                Unit
            }
            // Returns false when no onCheck listener is set.
            2 -> return listeners.onCheck?.invoke(p1,p2!!) ?: false
            else -> {
                listeners.onRemove?.invoke(p1,p2!!)
                Unit
            }
        }
    }
}
