/*
 * Draws the body of a pairing screen for whichever PairingState is current. It does this as a
 * function object that the caller invokes with a scope, the state, a Composer and an Int. Each
 * state branch opens its own replace group, emits its content and closes the group, so the
 * composer can swap one branch's output for another's when the state changes. The manual, token,
 * partner and menu states hand off to shared composables, using the title and callbacks held by
 * the class. The QR state assembles an image, alt text and two numbered help steps. The error and
 * loading states emit a centered Box node by hand and place text or a progress indicator inside
 * it.
 */
package app.tvauth

import D0.T_2
import F0.i
import F0.p_2
import T.w0_2
import android.graphics.Bitmap
import app.compose.helpers.ComposeHelpers
import app.theme.LocalTheme
import app.theme2.ColorStateUtils
import app.theme2.TornadoColors
import app.theme4.ThemeContainer
import com.obnomex.feature.pairing.R
import com.obnomex.feature.pairing.presentation.tv.AmazonLogin
import com.obnomex.feature.pairing.presentation.tv.Loading
import com.obnomex.feature.pairing.presentation.tv.Manual
import com.obnomex.feature.pairing.presentation.tv.PairingFragment
import com.obnomex.feature.pairing.presentation.tv.PartnerAuth
import app.atom.ProgressIndicators
import components.TextComponents
import app.common.ThemeUtils
import app.helpers.M_2
import pairingmenu.AlternativePairingMenuPane
import partnerauth.HttpUrls
import ui.model.QrCodeModel
import ui.model.StepItemModel
import app.util.ScreenLayout
import x.m_2
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.Alignment

/**
 * This class implements a four-argument function type rather than a composable function, so the
 * caller supplies the Composer itself. The constructor values are read-only vals that invoke only
 * reads.
 */
class PairingAnimatedContent(
    val pairingTitle: String,
    val onBackAction: () -> Unit,
    val onRetryAction: () -> Unit,
    val onCancelAction: () -> Unit,
    val alternativePairingMenu: AlternativePairingMenuPane,
    val menuModifier: () -> Unit
) : (m_2, PairingFragment.PairingState, Composer?, Int) -> Unit {

    /**
     * parentComposer is cast to Composer, so passing null or another composer type fails at the cast
     * before anything is drawn.
     */
    public override fun invoke(
        scope: m_2,
        starState: PairingFragment.PairingState,
        parentComposer: Composer?,
        changed: Int
    ) {
        val pairingState = starState
        val composer = parentComposer as Composer
        // Exactly one branch runs per call. Every branch, including the empty fallback, starts and
        // ends one replace group, so the group stack stays balanced whatever the state is.
        when (pairingState) {
            is Manual -> {
                // Each branch uses its own constant group key, which lets the composer tell the
                // branches apart when the state switches.
                composer.startReplaceGroup(779377442)
                ThemeUtils.manualContent(onBackAction, onRetryAction, null, composer, 0)
                composer.endReplaceGroup()
            }

            is PairingFragment.PairingState.TokenState -> {
                composer.startReplaceGroup(779064249)
                // The token screen receives the state's taggingPlan together with the title given
                // to the constructor.
                ScreenLayout.tokenContent(
                    0,
                    composer,
                    null,
                    pairingState.taggingPlan,
                    pairingTitle
                )
                composer.endReplaceGroup()
            }

            is PairingFragment.PairingState.QrCodeState -> {
                composer.startReplaceGroup(777875337)
                val pairTitle = stringResource(R.string.pairing_tv_virtual_code_title, composer)
                // The state's deepLink is the input here, and the result's c field is cast to
                // Bitmap, so any other value there fails at runtime before the screen is drawn.
                val qrCodeImage = Kr.b.a(
                    Kr.b(pairingState.deepLink),
                    Vn.c_2.u(8, composer).toInt()
                ).c as Bitmap
                val qrCodeDescription = stringResource(R.string.pairing_tv_qrcode_alternate_text, composer)
                val step1 = StepItemModel(
                    "01",
                    stringResource(R.string.pairing_tv_virtual_code_help_step1, composer)
                )
                // The second step's text is built from the step2 resource and an array holding the
                // URL label string as its one argument.
                val step2 = StepItemModel(
                    "02",
                    Vn.c_2.X(
                        R.string.pairing_tv_virtual_code_help_step2,
                        arrayOf(stringResource(R.string.label_url, composer)),
                        composer
                    )
                )
                // The steps reach the QR screen in array order, step1 then step2, alongside the
                // title and the image with its alt text.
                ComposeHelpers.qrCodeScreen(
                    pairTitle,
                    QrCodeModel(qrCodeImage, qrCodeDescription),
                    Ju.a_2.a(arrayOf(step1, step2)),
                    null,
                    composer,
                    64
                )
                composer.endReplaceGroup()
            }

            is PairingFragment.PairingState.ErrorState -> {
                composer.startReplaceGroup(779868482)
                // Box layout node: creates the node, then applies measure policy, locals and modifier
                val measurePolicy: T_2 = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                // The key hash, the composition locals and the materialized modifier are captured
                // from the composer before the node is opened, then written into the node below.
                val compositeKeyHash = composer.compoundKeyHash
                val localMap: w0_2 = composer.currentCompositionLocalMap
                val modifier: Modifier = materializeModifier(composer, Modifier)
                val nodeConstructor: p_2 = ComposeUiNode.Constructor
                // Emitting a layout node needs an applier; without one, invalidApplier stops
                // composition with an error instead of continuing.
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // On first composition a new node is built from the constructor. On recomposition
                // the existing node is reused, and the setters below update it in place.
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash: i = ComposeUiNode.SetCompositeKeyHash
                // M_2.w is reached only when the node is new or the remembered value no longer
                // equals the current key hash; otherwise this step is skipped.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    M_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                val errorMessage = pairingState.errorMessage
                // The typography and colors come from composition locals, and the casts fail if
                // those locals hold other types.
                val textStyle: TextStyle = (composer.consume(LocalTheme) as ThemeContainer)
                    .typography().body.medium.regular.style(composer)
                val textColor = (composer.consume(ColorStateUtils.localColors) as TornadoColors).text
                // The error message is the only child placed in the box, drawn with the body
                // medium regular style and the theme's text color.
                TextComponents.text(
                    errorMessage,
                    null,
                    textColor,
                    0L,
                    Z0.v_2.e,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    textStyle,
                    composer,
                    0,
                    0,
                    8058
                )
                // endNode closes the box before the replace group ends; reversing these two calls
                // would unbalance the composer's stack.
                composer.endNode()
                composer.endReplaceGroup()
            }

            is Loading -> {
                // This is the same manual Box emission as in the error branch, differing only in
                // the child placed inside.
                composer.startReplaceGroup(777591253)
                // Box layout node: creates the node, then applies measure policy, locals and modifier
                val measurePolicy: T_2 = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap: w0_2 = composer.currentCompositionLocalMap
                val modifier: Modifier = materializeModifier(composer, Modifier)
                val nodeConstructor: p_2 = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash: i = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    M_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                // The progress indicator is the box's sole child, centered by the Alignment.Center
                // measure policy.
                ProgressIndicators.indicator(
                    0.0f,
                    0,
                    0,
                    31,
                    0L,
                    0L,
                    composer,
                    null
                )
                composer.endNode()
                composer.endReplaceGroup()
            }

            // PartnerAuth is matched by equality, not by type, so only that object takes this
            // branch, and the cancel callback is its only action.
            PartnerAuth -> {
                composer.startReplaceGroup(779680002)
                HttpUrls.partnerContent(onCancelAction, null, composer, 0)
                composer.endReplaceGroup()
            }

            is AmazonLogin -> {
                // The menu pane draws itself and receives the menuModifier function passed to the
                // constructor.
                composer.startReplaceGroup(780422917)
                alternativePairingMenu.Content(menuModifier, composer, 0)
                composer.endReplaceGroup()
            }

            else -> {
                // Any other state still opens and closes a group while drawing nothing, so the
                // composer sees a consistent group in every case.
                composer.startReplaceGroup(780652751)
                composer.endReplaceGroup()
            }
        }
    }

}
