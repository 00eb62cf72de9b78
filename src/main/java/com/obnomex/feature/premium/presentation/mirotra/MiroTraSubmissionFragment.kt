package com.obnomex.feature.premium.presentation.mirotra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionFragment
import kotlinx.coroutines.launch
import scope.ScopeFactory.viewModelFactoryProducer

/**
 * The coupon (promo code) submission screen of the subscription flow, which the subscription host opens for a coupon
 * start and for the offers' coupon link: the view model's title, subtitle and partner link, the code field, the submit
 * button (the model's action) and the view model's message for a refused code.
 */
class MiroTraSubmissionFragment : Fragment() {

    val viewModel: MiroTraSubmissionViewModel by viewModels(factoryProducer = viewModelFactoryProducer(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val title = TextView(context)
        val subtitle = TextView(context)
        val partnerLink = TextView(context)
        val code = EditText(context).apply { isSingleLine = true; imeOptions = EditorInfo.IME_ACTION_DONE }
        val error = TextView(context)
        val submit = Button(context)
        val submitCode = { lifecycleScope.launch { viewModel.eventFlow.emit(MiroTraSubmissionViewModel.Event.CodeSubmitted(code.text.toString())) } }
        submit.setOnClickListener { submitCode() }
        code.setOnEditorActionListener { _, actionId, _ -> (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) submitCode() } }
        // An exposed coupon: the host opens its offer.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.exposedMiroTras.collect { app.common.ThemeUtils.findParent(this@MiroTraSubmissionFragment, PremiumSubscriptionFragment::class.java)?.showMiroTraOffer(it) }
        }
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            if (state !is MiroTraSubmissionViewModel.State.Content) return@observe
            title.text = state.model.title
            subtitle.text = state.model.subTitle
            partnerLink.text = state.model.partnerLink
            partnerLink.visibility = if (state.model.partnerLink == null) View.GONE else View.VISIBLE
            submit.text = state.model.action
            error.text = state.errorMessage
            error.visibility = if (state.errorMessage == null) View.GONE else View.VISIBLE
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(title, subtitle, partnerLink, code, error, submit).forEach { addView(it) }
        }
    }
}
