/*
 * Acts as one reusable View.OnFocusChangeListener whose behaviour is picked by kind, casting
 * target and payload to the types that kind expects on every focus change. Kind 0 animates a TV
 * card's zoom and focus background, kind 1 scrolls a search fragment to its results, and every
 * other kind forwards the field and the focus flag to an ItemActionReference.
 */
package app.tv.cards

import android.view.View
import app.layout.ItemActionReference
import app.ui.focus.setupBackground
import com.obnomex.feature.form.domain.model.item.field.EmailInputField
import com.obnomex.feature.form.domain.model.item.field.PasswordInputField
import com.obnomex.feature.form.domain.model.item.field.profile.DateOfBirthProfileField
import com.obnomex.feature.form.domain.model.item.field.profile.TextInputProfileField
import com.obnomex.feature.search.presentation.tv.SearchFragment
import com.obnomex.tornado.tv.util.FocusBackground

class FocusChangeDispatcher(
    val kind: Int,
    val target: Any,
    val payload: Any
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // kind selects which of the shared focus listeners this instance acts as
        when (kind) {
            0 -> {
                val holder = target as TvCardViewHolder
                val background = payload as FocusBackground
                holder.zoomHelper.animateTo(hasFocus)
                holder.focusView.setupBackground(holder.itemView.context, hasFocus, background)
            }
            1 -> {
                val holder = target as com.obnomex.feature.search.presentation.tv.SearchFragment.ResultsHolder
                val fragment = payload as com.obnomex.feature.search.presentation.tv.SearchFragment
                com.obnomex.feature.search.presentation.tv.SearchFragment.Companion
                if (hasFocus) {
                    // The scroll is posted so it runs after the current focus change has finished,
                    // and it happens only when focus is gained.
                    holder.view.post { fragment.scrollToResults(holder) }
                }
            }
            // Kinds 2 to 4 and the else branch differ only in the field type that payload is cast
            // to; a payload of the wrong type throws ClassCastException.
            2 -> (target as ItemActionReference).invoke(payload as DateOfBirthProfileField, hasFocus)
            3 -> (target as ItemActionReference).invoke(payload as EmailInputField, hasFocus)
            4 -> (target as ItemActionReference).invoke(payload as PasswordInputField, hasFocus)
            else -> (target as ItemActionReference).invoke(payload as TextInputProfileField, hasFocus)
        }
    }
}
