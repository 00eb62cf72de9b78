package scope

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import toothpick.Scope

/** The scope a fragment injects from (the one [ScopeFactory] opens for it). */
fun Fragment.fragmentScope(): Scope = ScopeFactory.getScope(this)

/** The view model factory for `by viewModels(factoryProducer = ...)`, built from the fragment's scope. */
fun Fragment.scopedViewModelFactory(): () -> ViewModelProvider.Factory = ScopeFactory.viewModelFactoryProducer(this)
