package app.organism

import alertview.AlertViewStyle
import app.ui.card.CardStyle
import app.ui.square.ComposableDefaults
import syravo.style.SyravoInfoStyle
import app.epg2.EpgGridStyle
import app.compose.screen.HeroStyle
import app.calltoaction.ContentMarker
import app.calltoaction.StateMarker
import miniplayer.MiniPlayerControlStyle
import app.focus.ModalStyle
import panorama.PanoramaStyle
import ui.parentalcontrol.ParentalControlInfoStyle
import player.control.ExpandedPlayerControlStyle
import app.ui.poster.Marker
import showtime.ShowTimeStyle
import sidepicture.SidePictureStyle

/**
 * Every one of the sixteen families is required and has no default, so adding a family means
 * updating each constructor call. Equality and copy cover all the fields.
 */
data class OrganismStyleFamilies(
    val alertView: AlertViewStyle,
    val epgGrid: EpgGridStyle,
    val card: CardStyle,
    val hero: HeroStyle,
    val jumbotronSquare: StateMarker,
    val jumbotronSquareOverlay: ContentMarker,
    val panorama: PanoramaStyle,
    val poster: Marker,
    val showTime: ShowTimeStyle,
    val sidePicture: SidePictureStyle,
    val square: ComposableDefaults,
    val expandedPlayerControl: ExpandedPlayerControlStyle,
    val miniPlayerControl: MiniPlayerControlStyle,
    val modal: ModalStyle,
    val syravoInfo: SyravoInfoStyle,
    val parentalControlInfo: ParentalControlInfoStyle
)
