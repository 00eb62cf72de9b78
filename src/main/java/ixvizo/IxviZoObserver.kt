/*
 * Observer whose kind selects what it handles for the consent fragment. Kind 0 renders view-model
 * state: Loading adds the form fragment once and flips to it, while Error flips to the error text.
 * Kind 1 hands view-model events to the fragment. Any other kind handles form navigation, and only
 * URL opening acts.
 */
package ixvizo

import app.lifecycle.Event2
import com.obnomex.feature.consent.account.data.repository.IxviZoFormRepository
import com.obnomex.feature.consent.account.presentation.tv.IxviZoFragment
import com.obnomex.feature.consent.account.presentation.viewmodel.IxviZoViewModel
import com.obnomex.feature.form.presentation.FormEvent
import com.obnomex.feature.form.presentation.FormFragmentDelegate
import com.obnomex.feature.form.presentation.FormNavigation
import form.FormFragment
import kotlin.NoWhenBranchMatchedException

class IxviZoObserver(private val fragment: IxviZoFragment, private val kind: Int) : (Any?) -> Unit {
	public override fun invoke(p0: Any?) {
		when (kind) {
			0 -> {
				val state: IxviZoViewModel.State = p0 as IxviZoViewModel.State
				if (state is IxviZoViewModel.State.Loading) {
					// If the fragment has no views, the state is dropped.
					val views: IxviZoFragment.Views = fragment.views ?: return
					// The container check keeps repeated Loading states from stacking form
					// fragments.
					if (fragment.childFragmentManager.findFragmentById(2131427936) == null) {
						val formFragment: FormFragment = FormFragment.newInstance(
							"IxviZo",
							IxviZoFormRepository::class.java,
							FormFragmentDelegate.FormAlignment.START
						)
						val fragmentTransaction = fragment.childFragmentManager.beginTransaction()
						fragmentTransaction.replace(2131427936, formFragment, null)
						fragmentTransaction.commit()
					}

					// Child 1 of the flipper shows the form and child 0 shows the error text.
					views.flipper.setDisplayedChild(1)
				} else {
					// Only Loading and Error are handled; any other state throws.
					if (state !is IxviZoViewModel.State.Error) {
						throw NoWhenBranchMatchedException()
					}

					val views: IxviZoFragment.Views = fragment.views ?: return
					val message: String = state.message
					views.flipper.setDisplayedChild(0)
					views.errorText.setText(message)
				}
			}
			1 -> {
				val event: IxviZoViewModel.Event = p0 as IxviZoViewModel.Event
				fragment.handleEvent(event)
			}
			else -> {
				val event: FormEvent = p0 as FormEvent
				// Form events other than Navigate throw.
				if (event !is FormEvent.Navigate) {
					throw NoWhenBranchMatchedException()
				}

				val navigation: FormNavigation = event.navigation
				val fragmentViewModel: IxviZoViewModel = fragment.viewModel
				// Target and screen navigation are ignored. A URL becomes an OpenLink event posted
				// to the view model's events.
				when (navigation) {
					is FormNavigation.NavigateToTarget -> {
					}

					is FormNavigation.OpenUrl -> {
						val url: String = navigation.url
						fragmentViewModel.events.postValue(Event2(IxviZoViewModel.Event.OpenLink(url)))
					}

					is FormNavigation.NavigateToScreen -> {
					}

					else -> {
						throw NoWhenBranchMatchedException()
					}
				}
			}
		}
	}
}
