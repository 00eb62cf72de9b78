package app.resources

import android.content.Context
import androidx.annotation.StringRes
import javax.inject.Provider
import toothpick.Scope

/**
 * Provides the text of one string resource, read with the Context of the given scope.
 */
class StringResourceProvider(
    private val scope: Scope,
    @StringRes private val resId: Int,
) : Provider<String> {
    override fun get(): String = scope.getInstance(Context::class.java).getString(resId)
}
