package com.obnomex.feature.communication.presentation.tv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.obnomex.feature.communication.data.CommunicationsFormRepositoryImpl
import com.obnomex.feature.communication.presentation.CommunicationsViewModel
import com.obnomex.feature.communication.presentation.Success
import com.obnomex.feature.form.presentation.FormFragmentDelegate
import com.obnomex.tornado.tv.widget.TornadoTopBar
import form.FormFragment
import scope.ScopeFactory

/**
 * The TV newsletters screen (the settings' communications entry), host of [CommunicationsViewModel]:
 * signed in, the communications form (the newsletters' toggles, filled from the user's
 * subscriptions, each saved as it changes); signed out, the view model's error message.
 */
class TvCommunicationsFragment : Fragment() {

    val viewModel: CommunicationsViewModel by viewModels(factoryProducer = ScopeFactory.viewModelFactoryProducer(this))

    var viewHolder: ViewHolder? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.at_layout_account_consent_fragment, container, false)
        viewHolder = ViewHolder(view).apply {
            topBar.setIconAndTitle(null, getString(R.string.onboarding_communications_header_consentsPageTitle))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val holder = viewHolder ?: return@observe
            when (state) {
                Success -> {
                    // The form is added once; after a re-creation the fragment manager restores it. It has no
                    // submit button: each switch is saved as it changes.
                    if (childFragmentManager.findFragmentById(R.id.at_form_container) == null) {
                        childFragmentManager.beginTransaction().replace(R.id.at_form_container,
                            FormFragment.newInstance("Communications", CommunicationsFormRepositoryImpl::class.java, FormFragmentDelegate.FormAlignment.START,
                                autoSaveValues = true)).commit()
                    }
                    holder.animator.displayedChild = 1
                }
                is CommunicationsViewModel.UiState.Error -> {
                    holder.animator.displayedChild = 0
                    holder.messageText.text = state.message
                }
                else -> Unit
            }
        }
    }

    override fun onDestroyView() {
        viewHolder = null
        super.onDestroyView()
    }

    class ViewHolder(view: View) {
        val animator: ViewAnimator = view.findViewById(R.id.at_animator)
        val topBar: TornadoTopBar = view.findViewById(R.id.at_top_bar)
        val messageText: TextView = view.findViewById(R.id.at_messageText)
    }
}
