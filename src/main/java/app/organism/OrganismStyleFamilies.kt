/*
 * Groups one style object per component family into a single immutable value, from the alert view
 * and EPG grid through cards, posters and jumbotrons to the player controls, modal and parental
 * control info.
 */
package app.organism

import style.AlertStyleSource
import app.ui.card.CardMarker
import app.ui.square.ComposableDefaults
import app.syravo.style.SyraVoMarker
import epg.EpgFactory
import app.compose.screen.ScreenMarker
import app.calltoaction.ContentMarker
import app.calltoaction.StateMarker
import miniplayer.MiniPlayer
import app.focus.ModalMarker
import app.ui.provider.StyleProvider
import ui.parentalcontrol.ParentalControlMarker
import player.control.ExpandedPlayerControlMarker
import app.ui.poster.Marker
import app.ui.section.SectionMarker
import placeholders.PlaceholderMarker

/**
 * All sixteen fields are required and have no defaults, so adding a family changes every
 * constructor call; copy can replace one family and keep the rest.
 */
data class OrganismStyleFamilies(
    val alertView: AlertStyleSource,
    val epgGrid: EpgFactory,
    val card: CardMarker,
    val hero: ScreenMarker,
    val jumbotronSquare: StateMarker,
    val jumbotronSquareOverlay: ContentMarker,
    val panorama: StyleProvider,
    val poster: Marker,
    val showTime: SectionMarker,
    val sidePicture: PlaceholderMarker,
    val square: ComposableDefaults,
    val expandedPlayerControl: ExpandedPlayerControlMarker,
    val miniPlayerControl: MiniPlayer,
    val modal: ModalMarker,
    val syravoInfo: SyraVoMarker,
    val parentalControlInfo: ParentalControlMarker
)
