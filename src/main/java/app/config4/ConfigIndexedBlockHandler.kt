package app.config4

import app.core2.NotificationItem

class ConfigIndexedBlockHandler(private val owner:TornadoTemplateViewHolder, private val kind:Int): (NotificationItem,Any?,Int)->Unit {

    override fun invoke(p1: NotificationItem, p2: Any?,p3 : Int) {
        val action = TornadoTemplateViewHolder.INITIAL_INDEX
        val listeners = owner.listeners
        // Kind 0 relays to the holder's error listener (the item's actions) and any other value to its
        // state listener (its icon actions); a null p2 throws only when that listener is
        // set.
        when(kind){
            0 -> (listeners.errorListener as ((Any?, Any?, Any?) -> Any?)?)?.invoke(p1,p2!!,p3)
            else -> (listeners.stateListener as ((Any?, Any?, Any?) -> Any?)?)?.invoke(p1,p2!!,p3)
        }
    }
}
