package tiles

import app.contextmenu.TopBar

/**
 * The top bar entry of ComponentTheme. TopBar declares no members, so the object is the whole entry.
 */
object TileStyles : TopBar
