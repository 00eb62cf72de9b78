/*
 * A dialog that asks for the parental code before a locked target opens. onCreate injects the
 * fragment, onCreateView builds the Views holder and wires the code input, and onViewCreated
 * subscribes to the view model's state and opens the keyboard. A submitted code swaps the input
 * for a spinner and goes to the view model together with the target read from the arguments. The
 * result comes back through onEffect, which restores the input and then either navigates and
 * dismisses or shows the error. The arguments must carry that target, so the fragment has to be
 * created through newInstance.
 */
package com.obnomex.feature.parentalcontrol.presentation.tv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.common.ThemeUtils
import app.navigation3.Navigator
import app.view.setTextOrHide
import bundle.Bundles
import com.obnomex.component.config.domain.Config
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.parentalcontrol.presentation.ParentalCodePromptViewModel
import ui.view2.RestrictedInputCallbacks
import com.obnomex.tornado.molecule.RestrictedInputView
import scope.ScopeFactory
import toothpick.Toothpick

/**
 * The parental code prompt that a parental code lock opens (CheckParentalCodeDestination): the code
 * entered goes to the view model with the locked target, which is opened once the code is right.
 * Built by ParentalCodePromptFragment__Factory; its member injector sets [config].
 */
class ParentalCodePromptFragment : DialogFragment() {

    /**
     * Set by the Toothpick.inject call in onCreate and read only when an error is shown; reading
     * it before injection throws.
     */
    lateinit var config: Config

    private val viewModel: ParentalCodePromptViewModel by viewModels(
        factoryProducer = ScopeFactory.viewModelFactoryProducer(this)
    )

    /** Set in onCreateView and cleared in onDestroyView. */
    var views: Views? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before any effect is handled, since the error branch of onEffect
        // reads config.
        Toothpick.inject(this, ScopeFactory.getScope(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_player_parental_code_control, container, false)
        views = Views(
            titleView = view.findViewById(R.id.fragment_player_parental_code_title),
            messageView = view.findViewById(R.id.fragment_player_parental_message),
            codeView = view.findViewById(R.id.fragment_player_parental_code),
            loadingView = view.findViewById(R.id.fragment_player_parental_code_progress),
        ).also { binding ->
            binding.titleView.setTextOrHide(getString(R.string.fragment_player_parental_title))
            showInput(binding)
            // The input's length comes from the view model, which the viewModels delegate creates
            // on this first access.
            binding.codeView.length = viewModel.parentalCodeLength
            // NumberPassword gives a digit keyboard and masks what is typed.
            binding.codeView.keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
            binding.codeView.callback = object : RestrictedInputCallbacks {
                override fun onValueSubmitted(value: String) {
                    // The input keeps its place while the check runs.
                    binding.loadingView.visibility = View.VISIBLE
                    binding.codeView.visibility = View.INVISIBLE
                    // The target is read from the arguments on every submission; originalTarget
                    // throws if it is absent.
                    viewModel.onParentalCodeSubmitted(value, originalTarget())
                }

                // Only submission matters here; edits, clearing and focus loss do nothing.
                override fun onValueChanged(value: String) {}

                override fun onClear() {}

                override fun onFocusLost() {}
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, and the
        // null checks in onEffect cover any effect that arrives without views.
        viewModel.state.observe(viewLifecycleOwner) { effect -> onEffect(effect) }
        // Opens the keyboard right away so the code can be typed without moving focus first.
        views?.codeView?.requestKeyboard()
    }

    override fun onDestroyView() {
        // Dropping the holder releases the destroyed views; later effects then find views null and
        // skip their view updates.
        views = null
        super.onDestroyView()
    }

    private fun onEffect(effect: ParentalCodePromptViewModel.Effect) {
        when (effect) {
            is ParentalCodePromptViewModel.Effect.ContinueToTarget -> {
                // Undoes the spinner shown on submission and empties the field before leaving.
                views?.let { showInput(it) }
                views?.codeView?.value = ""
                // Navigation runs only when a parent Navigator exists; the prompt is dismissed
                // in both cases.
                ThemeUtils.findParentCallback(this, Navigator::class.java)
                    ?.navigate(NavigationRequest.TargetRequest(effect.originalTarget))
                dismiss()
            }
            is ParentalCodePromptViewModel.Effect.Error -> {
                // Without views there is nothing to show the error on, so the effect is dropped.
                val binding = views ?: return
                showInput(binding)
                binding.codeView.value = ""
                // The error text, a newline, then the help line with the site domain from the
                // launch config.
                binding.messageView.setTextOrHide(
                    getString(effect.messageResId) + "\n" +
                        String.format(getString(R.string.action_dispatcher_format), config.getString("domainNameWebSite"))
                )
                // Besides the message text above, the input carries its own error line.
                binding.codeView.errorMessage = binding.codeView.context.getString(R.string.action_dispatcher_4)
            }
        }
    }

    /**
     * requireArguments throws if no arguments were set, and the !! throws if they lack the target,
     * so only instances built by newInstance work.
     */
    private fun originalTarget(): Target =
        Bundles.getParcelableCompat(requireArguments(), ARG_ORIGINAL_TARGET, Target::class.java)!!

    class Views(
        val titleView: TextView,
        val messageView: TextView,
        val codeView: RestrictedInputView,
        val loadingView: ProgressBar,
    )

    companion object {
        const val ARG_ORIGINAL_TARGET = "ARG_ORIGINAL_TARGET"

        /**
         * Puts the target into the arguments bundle, which the fragment framework restores when it
         * recreates the fragment.
         */
        fun newInstance(originalTarget: Target) = ParentalCodePromptFragment().apply {
            arguments = bundleOf(ARG_ORIGINAL_TARGET to originalTarget)
        }

        /** Hides the loading and shows the code input. */
        fun showInput(binding: Views) {
            // GONE takes the spinner out of the layout, while submission only makes the input
            // INVISIBLE.
            binding.loadingView.visibility = View.GONE
            binding.codeView.visibility = View.VISIBLE
        }
    }
}
