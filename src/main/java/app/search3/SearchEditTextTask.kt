/*
 * A Runnable posted to a search field that either resets the field's focus in two posted steps or
 * rewrites its text and restarts keyboard input, setting flags on the fragment along the way.
 */
package app.search3

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.leanback.widget.SearchEditText
import com.obnomex.feature.search.presentation.tv.SearchFragment

/**
 * Mode 0 clears the focus of the search field and posts mode 1, which gives the focus back;
 * any other mode re-applies the current query and restarts the keyboard input.
 */
class SearchEditTextTask(
    private val searchEditText: SearchEditText,
    private val fragment: SearchFragment,
    private val mode: Int,
) : Runnable {

    /**
     * This constructor swaps the argument order and fixes the mode at 2, so tasks built with it
     * always take the text refresh branch.
     */
    constructor(
        fragment: SearchFragment,
        searchEditText: SearchEditText,
    ) : this(searchEditText, fragment, 2)

    override fun run() {
        when (mode) {
            0 -> {
                searchEditText.clearFocus()
                // Giving the focus back is posted rather than done at once, so it runs on a later
                // pass of the message loop, after the focus has been cleared.
                searchEditText.post(SearchEditTextTask(searchEditText, fragment, 1))
            }
            1 -> {
                searchEditText.requestFocus()
                // Only mode 1 clears this flag, so it stays set until the second posted step has
                // run.
                fragment.isResettingFocus = false
            }
            else -> {
                with(fragment) {
                    // The flag brackets the setText call, so it is true only while the text is
                    // being rewritten.
                    isInsideRefreshSearchView = true
                    val query = searchEditText.text?.toString() ?: ""
                    searchEditText.setText(query)
                    // Puts the cursor at the end of the text; a null text is treated as an empty
                    // query, giving position 0.
                    searchEditText.setSelection(query.length)
                    isInsideRefreshSearchView = false
                    (searchEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .restartInput(searchEditText)
                }
            }
        }
    }
}
