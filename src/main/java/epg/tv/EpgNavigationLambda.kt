/*
 * Handles values pushed to the EPG fragment, chosen by switchId: id 0 routes a NavigationRequest,
 * id 1 stores a selected channel index, and any other id shows a FlashMessage. A TargetRequest
 * whose target is SpotlightContent opens an EpgProgramFragment in the full-screen container, opens
 * the drawer and marks the program panel as open. Any other request goes to the nearest
 * NavigationGuard parent, if there is one.
 */
package epg.tv

import com.obnomex.component.flashmessage.FlashMessage
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.epg.R
import com.obnomex.feature.epg.presentation.tv.EpgFragment
import com.obnomex.feature.epg.presentation.tv.EpgProgramFragment
import app.common.ThemeUtils.findParent
import app.navigation3.NavigationGuard

class EpgNavigationLambda(
    private val fragment: EpgFragment,
    private val switchId: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (switchId) {
            0 -> {
                val request = value as NavigationRequest
                if (request is NavigationRequest.TargetRequest) {
                    val targetId = request.target
                    if (targetId is Target.SpotlightContent) {
                        val targetContentId = targetId.id
                        val sectionCode = fragment.sectionCode
                        val nextPage = EpgProgramFragment.newInstance(sectionCode, targetContentId)
                        // Makes this EPG fragment the target fragment of the program page, with
                        // request code -1.
                        nextPage.setTargetFragment(fragment, -1)
                        val transaction = fragment.getParentFragmentManager().beginTransaction()
                        transaction.replace(R.id.fullscreenContainer, nextPage, null)
                        transaction.commit()
                        // Opening the drawer is skipped when the fragment has no views or no
                        // drawerLayout. The page replacement has already been committed by that
                        // point.
                        val root = fragment.views
                        if (root != null) {
                            val drawer = root.drawerLayout
                            if (drawer != null) {
                                drawer.openDrawer(5)
                            }
                        }
                        // Setting this to true makes EpgGridLambda compute showFocus as false
                        // while the program page is open.
                        fragment.programOpenState.value = true
                        fragment.programFragment = nextPage
                    } else {
                        val nav = findParent(fragment, NavigationGuard::class.java)
                        // The result of canHandle is discarded. If no NavigationGuard parent
                        // exists, the request is dropped.
                        nav?.canHandle(request)
                    }
                } else {
                    val nav = findParent(fragment, NavigationGuard::class.java)
                    nav?.canHandle(request)
                }
            }
            1 -> {
                val channelId = value as Int
                // Stores the value in snapshot state that EpgScreenContent reads. The cast throws
                // if the value is not an Int.
                fragment.selectedIndexState.value = channelId
            }
            else -> {
                val flashMessage = value as FlashMessage
                EpgFragment.showFlashMessage(fragment, flashMessage)
            }
        }
    }
}
