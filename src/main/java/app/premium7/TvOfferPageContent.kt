/*
 * Groups what a TV offer page shows: images, background color, title, entry list, three button
 * labels and a pill-or-promo-end-date flag.
 */
package app.premium7

import android.net.Uri
import androidx.compose.ui.graphics.Color
import util.collections.EntryList

data class TvOfferPageContent(
    val backgroundImage: Uri,
    val backgroundColor: Color,
    val image: Uri,
    val title: String,
    val items: EntryList<*>,
    val alreadyLoginButton: String,
    val confidentialityButton: String,
    val termsButton: String,
    val arePillOrPromoEndDateDisplayed: Boolean
)
