package app.common

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.reflect.KClass

/**
 * Theme, resource and fragment-tree helpers called from Kotlin and Java.
 */
object ThemeUtils {

    /**
     * The drawable with the id [resId], or null when there is none; the id of a theme attribute gives
     * the drawable the context's theme points that attribute at.
     */
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? =
        if (context.resources.getResourceTypeName(resId) == "attr") resolveDrawable(context, resId) else ContextCompat.getDrawable(context, resId)

    /**
     * The style of [theme] that takes precedence in attribute resolution (0 where the platform
     * cannot tell, before API 29).
     */
    @JvmStatic
    fun getThemeResId(theme: Resources.Theme): Int =
        if (android.os.Build.VERSION.SDK_INT >= 29) theme.getAttributeResolutionStack(0, 0, 0).firstOrNull() ?: 0 else 0

    /**
     * The value of the theme attribute [attr], or null when the theme does not define it.
     */
    @JvmStatic
    fun resolveAttribute(theme: Resources.Theme, attr: Int): TypedValue? {
        val value = TypedValue()
        return if (theme.resolveAttribute(attr, value, true)) value else null
    }

    /**
     * The drawable that the theme attribute [attr] points to, or null.
     */
    @JvmStatic
    fun resolveDrawable(context: Context, attr: Int): Drawable? {
        val value = resolveAttribute(context.theme, attr) ?: return null
        return if (value.resourceId != 0) getDrawable(context, value.resourceId) else null
    }

    @JvmStatic
    fun getThemeDrawable(context: Context, attr: Int): Drawable? = resolveDrawable(context, attr)

    @JvmStatic
    fun drawableOrNull(context: Context, attr: Int): Drawable? = resolveDrawable(context, attr)

    /**
     * The color of the theme attribute [attr], read into [typedValue]; 0 when the theme lacks it.
     */
    @JvmStatic
    fun resolveColor(theme: Resources.Theme, attr: Int, typedValue: TypedValue): Int =
        when {
            !theme.resolveAttribute(attr, typedValue, true) -> 0
            typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT -> typedValue.data
            typedValue.resourceId != 0 && theme.resources.getResourceTypeName(typedValue.resourceId) == "color" ->
                ResourcesCompat.getColor(theme.resources, typedValue.resourceId, theme)
            else -> 0
        }

    /**
     * The dimension (in pixels) of the theme attribute [attr]; 0 when the theme lacks it.
     */
    @JvmStatic
    fun resolveDimension(theme: Resources.Theme, attr: Int): Float {
        val value = TypedValue()
        return if (theme.resolveAttribute(attr, value, true)) value.getDimension(theme.resources.displayMetrics) else 0f
    }

    @JvmStatic
    fun getThemeDimension(theme: Resources.Theme, attr: Int): Float = resolveDimension(theme, attr)

    /**
     * The first parent fragment, or else the activity, that is a [type]; null when there is none.
     */
    @JvmStatic
    fun <T> findParent(fragment: Fragment, type: Class<T>): T? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (type.isInstance(parent)) return type.cast(parent)
            parent = parent.parentFragment
        }
        val activity: Activity? = fragment.activity
        return if (type.isInstance(activity)) type.cast(activity) else null
    }

    @JvmStatic
    fun <T> findParentCallback(fragment: Fragment, type: Class<T>): T? = findParent(fragment, type)

    /**
     * The fragment itself when it is a [type], or else its first parent that is one.
     */
    @JvmStatic
    fun <T> findCallback(fragment: Fragment, type: Class<T>): T? =
        if (type.isInstance(fragment)) type.cast(fragment) else findParent(fragment, type)

    @JvmStatic
    fun <T> findOfType(fragment: Fragment, type: Class<T>): T? = findCallback(fragment, type)

    @JvmStatic
    fun <T : Any> toJavaClass(kClass: KClass<T>): Class<T> = kClass.java

    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
