/*
 * Sets the search field's hint on each focus change. A focused field gets the tablet hint with its
 * icon placeholder drawn as a microphone image, or an empty hint when the manufacturer is amazon.
 * An unfocused field gets the mobile hint.
 */
package app.search3

import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import androidx.leanback.widget.SearchEditText
import app.common.ThemeUtils
import com.obnomex.feature.search.presentation.tv.SearchFragment

internal class SearchHintFocusListener(
    private val delegate: View.OnFocusChangeListener?,
    private val searchEditText: SearchEditText,
    private val fragment: SearchFragment,
) : View.OnFocusChangeListener {

    override fun onFocusChange(
        view: View?,
        hasFocus: Boolean,
    ) {
        // The wrapped listener, if there is one, runs before the hint is replaced.
        delegate?.onFocusChange(view, hasFocus)
        val hint: CharSequence = if (hasFocus) {
            // The comparison ignores case, so "Amazon" and "AMAZON" both match.
            if (Build.MANUFACTURER.equals(
                    "amazon",
                    ignoreCase = true
                )
            ) {
                ""
            } else {
                val context = fragment.requireContext()
                val text = context.getString(R.string.search_tv_hint_tablet)
                val iconLabel = "[icon]"
                // This is the first placeholder's position; -1 means the string has none, and the
                // plain text is used.
                val iconIndex = text.indexOf(iconLabel)
                if (iconIndex != -1) {
                    val iconRes = R.drawable.ic_mic_grey600_24dp
                    val hintIconDrawable =
                        if (iconRes != 0) ThemeUtils.getDrawable(context, iconRes) else null

                    if (hintIconDrawable != null) {
                        // The icon is a square as wide as the view holder's text size in pixels;
                        // for example, 24.5f gives 24 by 24. With no view holder or text view it
                        // is 0 by 0.
                        val hintTextSize = (fragment.viewHolder?.textView?.textSize ?: 0f).toInt()
                        hintIconDrawable.setBounds(0, 0, hintTextSize, hintTextSize)
                        // The placeholder becomes a single character that carries the icon.
                        SpannableStringBuilder(text.replace(iconLabel, " ")).apply {
                            // The six-character placeholder became one space at the same index, so
                            // the span covers just that character. If the placeholder occurs more
                            // than once, every occurrence becomes a space, but only the first
                            // carries the icon.
                            setSpan(
                                ImageSpan(hintIconDrawable, ImageSpan.ALIGN_BOTTOM),
                                iconIndex,
                                iconIndex + 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        }
                    } else {
                        text
                    }
                } else {
                    text
                }
            }
        } else {
            searchEditText.resources.getString(
                R.string.search_tv_hint_mobile
            )
        }
        searchEditText.hint = hint
    }
}
