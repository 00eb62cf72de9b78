package app.tvauth

import D0.T_2
import E.r_2
import F0.i
import F0.j_2
import F0.p_2
import O0.j0_2
import T.n_2
import T.o_2
import T.v_2
import T.w0_2
import android.graphics.Bitmap
import app.compose.helpers.ComposeHelpers
import app.theme.ThemeLocals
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

/**
 * Maps each PairingState to its screen; branches are tried top to bottom, so a state matching
 * several types takes the first.
 */
class PairingAnimatedContent(
    val pairingTitle: String,
    val onBackAction: () -> Unit,
    val onRetryAction: () -> Unit,
    val onCancelAction: () -> Unit,
    val alternativePairingMenu: AlternativePairingMenuPane,
    val menuModifier: () -> Unit
) : (m_2, PairingFragment.PairingState, n_2?, Int) -> Unit {

    /**
     * parentComposer is cast to o_2, so passing null or another composer type fails at the cast
     * before anything is drawn.
     */
    public override fun invoke(
        scope: m_2,
        starState: PairingFragment.PairingState,
        parentComposer: n_2?,
        changed: Int
    ) {
        val pairingState = starState
        val composer = parentComposer as o_2
        // Every branch calls Z with its own key first and q(false) last; keep both calls when
        // adding or moving a state.
        when (pairingState) {
            is Manual -> {
                composer.Z(779377442)
                ThemeUtils.manualContent(onBackAction, onRetryAction, null, composer, 0)
                composer.q(false)
            }

            is PairingFragment.PairingState.TokenState -> {
                composer.Z(779064249)
                ScreenLayout.tokenContent(
                    0,
                    composer,
                    null,
                    pairingState.taggingPlan,
                    pairingTitle
                )
                composer.q(false)
            }

            is PairingFragment.PairingState.QrCodeState -> {
                composer.Z(777875337)
                val pairTitle = Vn.c_2.W(R.string.pairing_tv_virtual_code_title, composer)
                // The size value is truncated by toInt, so 24.9 becomes 24; the result is cast to
                // Bitmap and fails on any other type.
                val qrCodeImage = Kr.b.a(
                    Kr.b(pairingState.deepLink),
                    Vn.c_2.u(8, composer).toInt()
                ).c as Bitmap
                val qrCodeDescription = Vn.c_2.W(
                    R.string.pairing_tv_qrcode_alternate_text,
                    composer
                )
                val step1 = StepItemModel(
                    "01",
                    Vn.c_2.W(R.string.pairing_tv_virtual_code_help_step1, composer)
                )
                // Step two fills its format argument with the label_url string; the step numbers
                // are fixed text, not computed.
                val step2 = StepItemModel(
                    "02",
                    Vn.c_2.X(
                        R.string.pairing_tv_virtual_code_help_step2,
                        arrayOf(Vn.c_2.W(R.string.label_url, composer)),
                        composer
                    )
                )
                ComposeHelpers.qrCodeScreen(
                    pairTitle,
                    QrCodeModel(qrCodeImage, qrCodeDescription),
                    Ju.a_2.a(arrayOf(step1, step2)),
                    null,
                    composer,
                    64
                )
                composer.q(false)
            }

            is PairingFragment.PairingState.ErrorState -> {
                composer.Z(779868482)
                // Box layout node: creates the node, then applies measure policy, locals and modifier
                val measurePolicy: T_2 = r_2.e(g0.b.f, false)
                val compositeKeyHash = composer.P
                val localMap: w0_2 = composer.m()
                val modifier: g0.o_2 = g0.p_2.c(composer, g0.l_2.b)
                val nodeConstructor: p_2 = j_2.b
                if (composer.a == null) {
                    v_2.x()
                }
                composer.d0()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.m0()
                }
                v_2.K(composer, j_2.e, measurePolicy)
                v_2.K(composer, j_2.d, localMap)
                val setCompositeKeyHash: i = j_2.f
                // The hash is written when O is set or when the stored value no longer matches
                // compositeKeyHash.
                if (composer.O || composer.O() != compositeKeyHash) {
                    M_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                v_2.K(composer, j_2.c, modifier)
                val errorMessage = pairingState.errorMessage
                // The casts to ThemeContainer and TornadoColors fail if these locals hold other
                // types.
                val textStyle: j0_2 = (composer.k(ThemeLocals.localTheme) as ThemeContainer)
                    .typography().body.medium.regular.style(composer)
                val textColor = (composer.k(ColorStateUtils.localColors) as TornadoColors).text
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
                // Box branches call q(true) before the closing q(false); dropping either
                // unbalances the calls opened above.
                composer.q(true)
                composer.q(false)
            }

            is Loading -> {
                composer.Z(777591253)
                // Box layout node: creates the node, then applies measure policy, locals and modifier
                val measurePolicy: T_2 = r_2.e(g0.b.f, false)
                val compositeKeyHash = composer.P
                val localMap: w0_2 = composer.m()
                val modifier: g0.o_2 = g0.p_2.c(composer, g0.l_2.b)
                val nodeConstructor: p_2 = j_2.b
                if (composer.a == null) {
                    v_2.x()
                }
                composer.d0()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.m0()
                }
                v_2.K(composer, j_2.e, measurePolicy)
                v_2.K(composer, j_2.d, localMap)
                val setCompositeKeyHash: i = j_2.f
                if (composer.O || composer.O() != compositeKeyHash) {
                    M_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                v_2.K(composer, j_2.c, modifier)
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
                composer.q(true)
                composer.q(false)
            }

            // Matched by equality rather than by type; only a state equal to PartnerAuth reaches
            // this branch.
            PartnerAuth -> {
                composer.Z(779680002)
                HttpUrls.partnerContent(onCancelAction, null, composer, 0)
                composer.q(false)
            }

            is AmazonLogin -> {
                composer.Z(780422917)
                // menuModifier is handed to the menu pane as received.
                alternativePairingMenu.Content(menuModifier, composer, 0)
                composer.q(false)
            }

            else -> {
                // Any other state draws nothing but still keeps the Z and q(false) pair.
                composer.Z(780652751)
                composer.q(false)
            }
        }
    }

}
