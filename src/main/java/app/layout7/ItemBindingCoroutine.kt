/*
 * Binds an Item to a presenter Template by setting its primary, strong and weak download actions
 * and its two callbacks directly, while launching child coroutines in the receiver scope to load
 * the icons. The launches do not block, so the function returns once the actions and callbacks are
 * set, without waiting for any icon load. The template's numeric target codes pick which entries
 * count as template actions; the other eligible entries become legacy primary actions. Both lists
 * go to LegacyTemplateSecondaryActionsBinding, and its weak actions decide whether the callbacks
 * are attached.
 */
package app.layout7

import app.tornado2.Template
import app.tornado2.toDownloadAction
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.entries
import com.obnomex.component.layout.presentation.binder.TemplateBinderImpl
import com.obnomex.tornado.drawable.ServiceIconType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lanza coroutines hijas y bindea las acciones del $Item con el template.
 */
internal suspend fun CoroutineScope.bindItem(
    presenter: Template,
    item: Item,
    binder: TemplateBinderImpl,
    template: Template,
    primaryCallback: () -> Unit,
    secondaryCallback: () -> Unit,
    iconType: ServiceIconType
) {

    // One factory converts the primary, strong and weak actions, so all of them come out as
    // download actions built the same way.
    val downloadActionFactory = binder.downloadActionFactory


        // Each loader runs in its own child coroutine, so the four icon loads run concurrently
        // with each other and with the rest of this function.
        launch { ItemIconLoader(item, binder, iconType, presenter).load() }
    launch { ItemLinkIconLoader(item,  binder, iconType, presenter).load() }
    launch { ItemTypedIconLoader(item,  binder, iconType, presenter).load() }
    launch { ItemSlotIconLoader(item, binder,  iconType, presenter).load() }

    // A null item action becomes a null primary action through the safe call.
    presenter.setPrimaryAction(item.action?.toDownloadAction(downloadActionFactory))

    launch { ActionIconLoader(item, binder, iconType, presenter).load() }

    // Códigos de tipo del template -> clase de Target
    val templateActionTypes = template.targetTypes.map {
        // Any code not listed maps to the Unknown class; for example targetTypes [2, 9] gives
        // [Download, Unknown].
        when (it) {
            0 -> Target.App.Bookmark::class.java
            1 -> Target.Layout::class.java
            2 -> Target.Download::class.java
            3 -> Target.App.RemoveFromPelmeMex::class.java
            4 -> Target.SocialSharing::class.java
            else -> Target.Unknown::class.java
        }
    }
    // The mapping keeps one slot per entry, with null where an entry is dropped, so indexes stay
    // aligned with item.entries. Matching uses the exact runtime class, so a subclass of a listed
    // class does not match.
    val legacyPrimaryActions =
        item.entries.map { it?.takeIf { it.target !is Target.Unknown && it.target !is Target.App.Unknown && it.target !is Target.Download && it.target !is Target.App.Bookmark && templateActionTypes.contains(it.target.javaClass).not() } }
    // An entry is kept only when its target's exact class is one the template listed; every other
    // slot is null.
    val actions =
        item.entries.map { it?.takeIf { templateActionTypes.contains(it.target.javaClass) } }

    val legacyTemplateSecondaryActions = LegacyTemplateSecondaryActionsBinding(actions, legacyPrimaryActions)
    presenter.setStrongActions(legacyTemplateSecondaryActions.strongActions.map { it?.toDownloadAction(downloadActionFactory) })
    launch { ActionListIconLoader(presenter, legacyTemplateSecondaryActions, iconType, binder).load() }
    presenter.setWeakActions(legacyTemplateSecondaryActions.weakActions.map { it?.toDownloadAction(downloadActionFactory) })
    // True as soon as any weak slot is non-null.
    val hasLegacyItemAction = legacyTemplateSecondaryActions.weakActions.any { it != null }

    // When there is no weak action, takeIf yields null, so both callbacks are passed as null.
    presenter.setPrimaryCallback(primaryCallback.takeIf { hasLegacyItemAction })
    presenter.setSecondaryCallback(secondaryCallback.takeIf { hasLegacyItemAction })

    launch { ActionsIconCoroutine(presenter, item, binder, iconType)() }

    launch { AdvisoryIconLoader(item, binder, iconType, presenter).load() }
}
