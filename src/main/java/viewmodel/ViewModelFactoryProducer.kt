package viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import com.obnomex.utils.toothpick.ToothpickViewModelFactory
import scope.ScopeFactory

/**
 * For an activity's `by viewModels(factoryProducer = ...)`: view models are resolved from the
 * activity's Toothpick scope. [id] tells which screen asked for the factory.
 */
class ViewModelFactoryProducer(
    private val activity: Activity,
    val id: Int
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        ScopeFactory.getScope(activity).getInstance(ToothpickViewModelFactory::class.java)
}
