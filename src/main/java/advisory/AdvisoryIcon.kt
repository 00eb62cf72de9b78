package advisory

import android.graphics.drawable.Drawable

/**
 * One content-advisory pictogram as ContentAdvisoryView shows it: the drawable and the text read
 * out for it (the pair the ContentAdvisory molecule draws).
 */
data class AdvisoryIcon(val drawable: Drawable, val contentDescription: String)
