/*
 * Binds the first five icons of a list, in order, to the handler's slots P to T, one call at a
 * time.
 */
package app.player.control

import android.content.Context
import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.feature.player.presentation.control.PersistentIconsHandler

suspend fun bindPersistentIcons(
    persistentIcons: List<Icon>?,
    handler: PersistentIconsHandler,
    context: Context
) {
    // A null list binds nothing, and icons past the fifth are ignored. A three-icon list fills
    // only slots P, Q and R.
    persistentIcons ?: return
    persistentIcons.getOrNull(0)?.let {
        handler.bindIconToSlotP(context, it)
    }
    persistentIcons.getOrNull(1)?.let {
        handler.bindIconToSlotQ(context, it)
    }
    persistentIcons.getOrNull(2)?.let {
        handler.bindIconToSlotR(context, it)
    }
    persistentIcons.getOrNull(3)?.let {
        handler.bindIconToSlotS(context, it)
    }
    persistentIcons.getOrNull(4)?.let {
        handler.bindIconToSlotT(context, it)
    }
}
