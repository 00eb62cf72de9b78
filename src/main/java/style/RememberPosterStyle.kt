package style

import androidx.compose.runtime.Composable
import app.style.rememberStyle
import app.ui.poster.PosterStyle
import spec.PosterStyleSpec

/**
 * The poster style [spec] gives in the current composition, kept while it stays equal.
 */
@Composable
fun rememberPosterStyle(spec: PosterStyleSpec): PosterStyle = rememberStyle(spec)
