/*
 * Builds the TV pairing screen: every authentication mode in the given list becomes one menu item,
 * in the same order, each wired to its own click callback. Below a header logo, a row puts that
 * menu on the left and, on the right, an animated pane rendered from the current pairing state and
 * code. The selected menu position lives in remembered state that the menu writes back through its
 * index callback. When the state is LoadingFullScreen, a dimmed overlay with a spinner covers
 * everything and the menu does not ask for focus.
 */
package app.tvauth

import alternativepairing.AlternativePairingMenuPane
import android.widget.ImageView
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.obnomex.component.authentication.domain.TvAuthenticationModes
import com.obnomex.feature.pairing.presentation.alternativepairing.NoOpAlternativePairingMenuPan
import com.obnomex.feature.pairing.presentation.tv.LoadingFullScreen
import com.obnomex.feature.pairing.presentation.tv.PairingFragment
import com.obnomex.tornado.compose.atom.DividerOrientation
import com.obnomex.tornado.widget.HeaderLogoImageView
import contextmenu.ContextMenu
import divider.Divider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ui.model.InstructionMenuItem
import progress.circularProgressIndicator
import app.theme2.ColorStateUtils.localColors as LocalColors

private val previewTvAuthenticationModes = persistentListOf(
    TvAuthenticationModes.PAIRING_CODE,
    TvAuthenticationModes.QR_CODE,
    TvAuthenticationModes.LOGIN_PASSWORD
)

private val previewAlternativePairingMenuItemPan = NoOpAlternativePairingMenuPan()

@Composable
fun TvPairingMenu(
    state: PairingFragment.PairingState,
    tvAuthenticationModes: ImmutableList<TvAuthenticationModes>,
    alternativePairingMenuItemPan: AlternativePairingMenuPane,
    onQrCodeMenuItemClick: () -> Unit,
    onTokenMenuItemClick: () -> Unit,
    onLoginRegisterMenuItemClick: () -> Unit,
    onManualLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onPartnerAuthMenuItemClick: () -> Unit,
    onPartnerAuthClick: () -> Unit,
    onAlternativePairingLoginClick: () -> Unit,
    onAlternativePairingMenuItemClick: () -> Unit,
    modifier: Modifier = Modifier,
    pairingCode: String,
) {
    // Remembered so the same requester survives recomposition; the menu receives it to manage its
    // own focus.
    val focusRequester = remember { FocusRequester() }
    // Starts on the first item and survives recomposition; only the menu's index-change callback
    // updates it, and each change recomposes the menu with the new position.
    var currentMenuItemIndex by remember { mutableIntStateOf(0) }

    // Runs during composition because stringResource is composable. The when has no else branch,
    // so the compiler requires it to cover every enum value; a new mode will not build until it
    // gets a branch here.
    val tvAuthModeMenuItems = tvAuthenticationModes.map {
        when (it) {
            TvAuthenticationModes.QR_CODE -> {
                InstructionMenuItem(
                    stringResource(R.string.authenticated_pairing_f_menu_item_code),
                    R.drawable.ic_qrcode,
                    R.drawable.ic_arrowright,
                    onQrCodeMenuItemClick
                )
            }

            // Pairing-code mode is wired to the token callback, not to the QR callback.
            TvAuthenticationModes.PAIRING_CODE -> {
                InstructionMenuItem(
                    stringResource(R.string.authenticated_pairing_f_menu_item_token),
                    R.drawable.ic_laptop,
                    R.drawable.ic_arrowright,
                    onTokenMenuItemClick
                )
            }

            TvAuthenticationModes.LOGIN_PASSWORD -> {
                InstructionMenuItem(
                    stringResource(R.string.authenticated_pairing_f_menu_item_login_password),
                    R.drawable.ic_television,
                    R.drawable.ic_arrowright,
                    onLoginRegisterMenuItemClick
                )
            }

            // Uses the same label and icons as the login-password item; only the click callback
            // differs.
            TvAuthenticationModes.PARTNER_AUTH -> {
                InstructionMenuItem(
                    stringResource(R.string.authenticated_pairing_f_menu_item_login_password),
                    R.drawable.ic_television,
                    R.drawable.ic_arrowright,
                    onPartnerAuthMenuItemClick
                )
            }

            // No leading icon for this item
            TvAuthenticationModes.SOCIAL_AMAZON -> {
                // Named arguments are needed because the positional start-icon argument is
                // skipped.
                InstructionMenuItem(
                    stringResource(R.string.authenticated_pairing_f_qr_code_amazon_generic_description),
                    endIcon = R.drawable.ic_arrowright,
                    onClick = onAlternativePairingMenuItemClick
                )
            }
        }
    }
    // The app name is formatted into the pairing title string.
    val pairingMenuTitle = stringResource(R.string.pairing_title, stringResource(R.string.app_name))

    // Spreading the array copies the items into a persistent list; for the three modes QR_CODE,
    // PAIRING_CODE and LOGIN_PASSWORD, the menu gets three entries in that order.
    val menuItemsArrayList = tvAuthModeMenuItems.toTypedArray()
    val actionResult = persistentListOf(*menuItemsArrayList)

    // The type check on the state drives two things: the focus request on the menu and the loading
    // overlay.
    val isLoading = state is LoadingFullScreen

    Box(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.padding(40.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The factory runs only when the view is first created, so the drawable is set once;
            // the logo's height is capped by a dimension resource.
            AndroidView(
                factory = { context -> HeaderLogoImageView(context).apply { setDynamicallyImageDrawable(2) } },
                modifier = Modifier.heightIn(max = dimensionResource(R.dimen.tv_pairing_logo_max_height))
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.tv_pairing_logo_bottom_spacing)))

            // Both children have weights, so the width left after the divider and the 16 dp gaps
            // is split 30 to 70 between the menu and the right pane.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ContextMenu(
                    header = pairingMenuTitle,
                    actionResult = actionResult,
                    currentPosIndex = currentMenuItemIndex,
                    onPosIndexChange = { currentMenuItemIndex = it },
                    focusRequester = focusRequester,
                    modifier = Modifier
                        .weight(.3f)
                        .focusable(),
                    // The menu does not request focus while loading
                    startFocusRequest = !isLoading
                )

                Divider(
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp),
                    orientation = DividerOrientation.VERTICAL
                )

                // The content lambda renders from targetState rather than the outer state, so
                // during a transition the outgoing pane keeps drawing the state it was built for.
                // A state that differs from the previous one starts a new animation.
                AnimatedContent(
                    targetState = state,
                    modifier = Modifier
                        .weight(.7f)
                        .fillMaxHeight(),
                    label = "rightPanAnimated"
                ) { targetState ->
                    renderLabeledField(
                        state = targetState,
                        authCode = pairingCode,
                        onManualLoginClick = onManualLoginClick,
                        onRegisterClick = onRegisterClick,
                        onPartnerAuthClick = onPartnerAuthClick,
                        alternativePairingMenuItemPan = alternativePairingMenuItemPan,
                        onAlternativePairingLoginClick = onAlternativePairingLoginClick
                    )
                }
            }
        }

        // Dimmed full-screen overlay with a progress indicator while loading
        if (isLoading) {
            // Declared after the Column inside the same Box, so it is drawn on top of the menu and
            // pane; the primary colour at half alpha dims them without hiding them.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalColors.current.primary.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center
            ) {
                // Centred by the Box's content alignment; the indicator shows only while the
                // loading state holds.
                circularProgressIndicator()
            }
        }
    }
}
