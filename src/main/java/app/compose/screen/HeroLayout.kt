package app.compose.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.column.TornadoColumn
import app.row.TornadoRow
import app.style.resolve
import tvtheme.LocalTvTheme
import tvtheme.style

/**
 * The hero: slot 1 (the image) fills the hero, and over it, in the style's outer column A: column B
 * with slots 4 and 8 (logo, title); column C with two rows in container F, slots 5, 6, 7 and
 * slots 9 to 12 (the TV heroes put a picto, the extra details and a picto in one or the other);
 * column D with row G (slots 2 and 3, the primary and secondary actions); column E with row H
 * (slots 13 to 16, the incentives first).
 * The slot meanings are read from the two TV hero template factories' arguments (the listed compiled
 * bodies, ScreenContent kind 0 and TornadoLayoutContent arity 1, are of another generation of the
 * style). Without a [style] the theme's hero style is used.
 */
@Composable
fun HeroLayout(
    slot1: @Composable () -> Unit,
    slot2: @Composable () -> Unit,
    slot3: @Composable () -> Unit,
    slot4: @Composable () -> Unit,
    slot5: @Composable () -> Unit,
    slot6: @Composable () -> Unit,
    slot7: @Composable () -> Unit,
    slot8: @Composable () -> Unit,
    slot9: @Composable () -> Unit,
    slot10: @Composable () -> Unit,
    slot11: @Composable () -> Unit,
    slot12: @Composable () -> Unit,
    slot13: @Composable () -> Unit,
    slot14: @Composable () -> Unit,
    slot15: @Composable () -> Unit,
    slot16: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    style: HeroStyle? = null,
) {
    val heroStyle = style ?: LocalTvTheme.current.templates.hero.style().resolve()
    Box(modifier) {
        slot1()
        TornadoColumn(heroStyle.containerA, Modifier.matchParentSize()) {
            TornadoColumn(heroStyle.containerB) {
                slot4()
                slot8()
            }
            TornadoColumn(heroStyle.containerC) {
                TornadoRow(heroStyle.containerF) {
                    slot5()
                    slot6()
                    slot7()
                }
                TornadoRow(heroStyle.containerF) {
                    slot9()
                    slot10()
                    slot11()
                    slot12()
                }
            }
            TornadoColumn(heroStyle.containerD) {
                TornadoRow(heroStyle.containerG) {
                    slot2()
                    slot3()
                }
            }
            TornadoColumn(heroStyle.containerE) {
                TornadoRow(heroStyle.containerH) {
                    slot13()
                    slot14()
                    slot15()
                    slot16()
                }
            }
        }
    }
}
