package app.theme

import android.content.Context
import app.basicbutton.ButtonVariants
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionVariants

/**
 * What LocalTheme holds: the component styles the Tornado composables read, by family.
 */
class AppTheme(val components: Components) {

    class Components(val buttons: ButtonVariants, val callToAction: CallToActionVariants)

    companion object {
        /** The theme of [context]: its colours come from the context's Android theme. */
        fun from(context: Context): AppTheme = AppTheme(Components(ButtonVariants(context), CallToActionVariants(context)))
    }
}
