/*
 * Displays one static page: the view model loads it by the alias kept in the fragment arguments,
 * and its uiState decides which of the scroll view, progress bar and alert view is visible. The
 * observer and the alert's retry listener are attached before the first load, which runs only
 * while the state is still Idle. A Content state is flattened from its group and block tree into
 * one plain string.
 */
package com.obnomex.feature.staticcontent.presentation.tv.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.staticcontent.model.Block
import app.staticcontent.model.ContentItem
import app.staticcontent.model.Group
import com.obnomex.feature.staticcontent.presentation.viewmodel.StaticContentViewModel
import com.obnomex.shared.tv.R
import com.obnomex.tornado.tv.widget.AlertView
import scope.ScopeFactory
import state.UiState

/**
 * Shows one static content page (a legal page), loaded by [StaticContentViewModel] from the page
 * alias in [pageId].
 */
class StaticContentFragment : Fragment() {

    /**
     * The factory comes from this fragment's scope; the view model is created on the first read of
     * viewModel and then kept by the fragment's store.
     */
    val viewModelLazy = viewModels<StaticContentViewModel>(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    val viewModel: StaticContentViewModel
        get() = viewModelLazy.value

    /**
     * Kept in the arguments, so the page survives the fragment being recreated.
     */
    var pageId: String
        get() = requireArguments().getString(ARG_PAGE_ID)!!
        set(value) {
            // Existing arguments are reused so other entries survive; the getter throws if the
            // entry was never set, so assign pageId before the fragment is shown.
            arguments = (arguments ?: Bundle()).apply { putString(ARG_PAGE_ID, value) }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.static_content_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scrollView = view.findViewById<ScrollView>(R.id.staticContentScroll)
        val textView = view.findViewById<TextView>(R.id.staticContentText)
        val progressBar = view.findViewById<ProgressBar>(R.id.staticContentProgress)
        val alertView = view.findViewById<AlertView>(R.id.staticContentAlertView)
        alertView.setTitle(getString(2132017281))
        alertView.setMessage(getString(2132017280))
        alertView.setPrimaryButton(getString(2132017294), null, null)
        // The error's action loads the page again.
        alertView.setPrimaryActionClickListener { viewModel.loadPage(pageId) }

        // Tied to the view's lifecycle, so a destroyed view stops getting updates; Idle hides all
        // three views, while Loading, Content and Error each show exactly one, e.g. Loading shows
        // only the progress bar.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            scrollView.visibility = if (state is UiState.Content) View.VISIBLE else View.GONE
            progressBar.visibility = if (state == UiState.Loading) View.VISIBLE else View.GONE
            alertView.visibility = if (state == UiState.Error) View.VISIBLE else View.GONE
            if (state is UiState.Content) {
                // Each Content emission rebuilds the whole text, and markdown in blocks is shown
                // as raw text.
                textView.text = buildString { appendContent(state.content) }
                scrollView.requestFocus()
            } else if (state == UiState.Error) {
                alertView.primaryButton.requestFocus()
            }
        }
        // Loaded once; a recreated view keeps the view model's state.
        if (viewModel.uiState.value == UiState.Idle) {
            viewModel.loadPage(pageId)
        }
    }

    /**
     * Walks the tree depth first, writing each non-null title and each block's md, each followed
     * by a blank line; a Group titled Terms holding an untitled Block with md x gives Terms, blank
     * line, x, blank line.
     */
    private fun StringBuilder.appendContent(item: ContentItem) {
        when (item) {
            is Group -> {
                item.title?.let { append(it).append("\n\n") }
                item.content.forEach { appendContent(it) }
            }
            is Block -> {
                item.title?.let { append(it).append("\n\n") }
                append(item.md).append("\n\n")
            }
        }
    }

    companion object {
        private const val ARG_PAGE_ID = "ARG_PAGE_ID"
    }
}
