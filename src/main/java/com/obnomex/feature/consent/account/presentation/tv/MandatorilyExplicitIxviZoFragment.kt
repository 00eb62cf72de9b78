/*
 * Shows the mandatory explicit consent screen, driven entirely by two view-model streams. The
 * events stream switches the ViewAnimator between its loading child and the filled-in content. The
 * close stream reports completion to the parent fragment manager. The buttons only forward true or
 * false to onAnswer, and the view model decides when close fires.
 */
package com.obnomex.feature.consent.account.presentation.tv

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.obnomex.feature.consent.account.presentation.viewmodel.MandatorilyExplicitIxviZoViewModel
import scope.ScopeFactory

/**
 * Asks a signed-in user for the account consents that must be given explicitly (the splash's mandatory explicit
 * consent): the view model's texts, and an accept and a reject button. Once the answer is saved the screen sends
 * [RESULT_KEY] to its fragment manager and closes.
 */
class MandatorilyExplicitIxviZoFragment : Fragment() {

    /**
     * Created through the ScopeFactory producer, and viewModels() keeps the same instance across
     * configuration changes.
     */
    private val viewModel: MandatorilyExplicitIxviZoViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mandatorily_explicit_ixvi_zo_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val animator: ViewAnimator = view.findViewById(R.id.mandatory_consent_animator)
        val title: TextView = view.findViewById(R.id.mandatory_consent_title)
        val terms: TextView = view.findViewById(R.id.mandatory_consent_terms)
        val accept: Button = view.findViewById(R.id.mandatory_consent_accept)
        val reject: Button = view.findViewById(R.id.mandatory_consent_reject)
        // Lets the links inside the HTML terms be followed.
        terms.movementMethod = LinkMovementMethod.getInstance()
        accept.setOnClickListener { viewModel.onAnswer(true) }
        reject.setOnClickListener { viewModel.onAnswer(false) }

        // Observed with viewLifecycleOwner so the observers end with the view, and the views
        // captured here are not held after it is destroyed.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                // Child 0 is the loading view, and Content switches to child 1 only after every
                // text is set.
                MandatorilyExplicitIxviZoViewModel.Event.Loading -> animator.displayedChild = 0
                is MandatorilyExplicitIxviZoViewModel.Event.Content -> {
                    title.text = event.title
                    // A null title hides the view rather than leaving an empty gap.
                    title.visibility = if (event.title == null) View.GONE else View.VISIBLE
                    terms.text = event.terms?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
                    accept.text = event.acceptButtonText
                    reject.text = event.rejectButtonText
                    animator.displayedChild = 1
                    // Focus goes to accept once the content shows, so D-pad navigation starts on
                    // that button.
                    accept.requestFocus()
                }
            }
        }

        viewModel.close.observe(viewLifecycleOwner) {
            // The result is Bundle.EMPTY, so a listener learns only that the screen was answered,
            // not which answer was given.
            parentFragmentManager.setFragmentResult(RESULT_KEY, Bundle.EMPTY)
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        /**
         * Key under which the answered signal is posted; a result listener must register with this
         * same string.
         */
        const val RESULT_KEY = "MANDATORILY_EXPLICIT_IXVIZO_ANSWERED"
    }
}
