package scope

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.obnomex.utils.toothpick.ToothpickViewModelFactory
import toothpick.Scope
import toothpick.Toothpick

/**
 * Gives activities and fragments the Toothpick scope they inject from: the application's root
 * scope, which the application opened and filled with its modules.
 */
object ScopeFactory {

    @JvmStatic
    fun createScope(activity: Activity): Scope = Toothpick.openScope(activity.application)

    @JvmStatic
    fun getScope(activity: Activity): Scope = createScope(activity)

    @JvmStatic
    fun getScope(fragment: Fragment): Scope = createScope(fragment.requireActivity())

    /**
     * For `by viewModels(factoryProducer = ...)`: ViewModels are resolved from the scope.
     */
    @JvmStatic
    fun viewModelFactoryProducer(fragment: Fragment): () -> ViewModelProvider.Factory =
        { getScope(fragment).getInstance(ToothpickViewModelFactory::class.java) }
}
