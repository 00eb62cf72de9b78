package app.player.control

import android.content.Context
import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.feature.player.presentation.control.PersistentIconsHandler

suspend fun bindPersistentIcons(
    persistentIcons: List<Icon>?,
    handler: PersistentIconsHandler,
    context: Context
) {
    // A null list binds nothing. Indexes 0 to 4 map to slots P to T in order; items past the fifth
    // are ignored, and slots without an item are left untouched.
    persistentIcons ?: return
    persistentIcons.getOrNull(0)?.let {
        PersistentIconsHandler.bindIconToSlotP(handler, context, it)
    }
    persistentIcons.getOrNull(1)?.let {
        PersistentIconsHandler.bindIconToSlotQ(handler, context, it)
    }
    persistentIcons.getOrNull(2)?.let {
        PersistentIconsHandler.bindIconToSlotR(handler, context, it)
    }
    persistentIcons.getOrNull(3)?.let {
        PersistentIconsHandler.bindIconToSlotS(handler, context, it)
    }
    persistentIcons.getOrNull(4)?.let {
        PersistentIconsHandler.bindIconToSlotT(handler, context, it)
    }
}
