package account.navigation

import androidx.compose.runtime.Composer
import com.obnomex.component.account.domain.profile.ProfileStore
import profile.Profile
import toothpick.Scope

/**
 * Shared static helpers that the shrinker merged into one holder: list, string and float
 * helpers, the Compose "no when branch" exit, the Toothpick root-scope lookup and the profile
 * value read.
 */
object NavigationHelper {

    /** The element [offset] places from the end: 1 gives the last one. */
    @JvmStatic
    fun getFromEnd(offset: Int, list: List<*>): Any? = list[list.size - offset]

    /**
     * Closes the replace group that [key] opened for a branch no when matched, and gives the
     * exception for the caller to throw.
     */
    @JvmStatic
    fun createNoWhenException(composer: Composer, key: Int, isNode: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        if (isNode) composer.endNode()
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    @JvmStatic
    fun throwNoWhenException(composer: Composer, key: Int, isNode: Boolean): NoWhenBranchMatchedException =
        createNoWhenException(composer, key, isNode)

    /** (end - start) * fraction + offset: with offset = start, the value at [fraction] from start to end. */
    @JvmStatic
    fun mapValue(end: Float, start: Float, fraction: Float, offset: Float): Float = (end - start) * fraction + offset

    @JvmStatic
    fun concatStrings(first: String?, second: String?): String = first + second

    @JvmStatic
    fun closeQuietly(closeable: AutoCloseable) {
        closeable.close()
    }

    @JvmStatic
    fun newStringBuilder(start: String?, append: String?): StringBuilder = StringBuilder().append(start).append(append)

    /** The root scope of [scope]; the names are those of the null checks. */
    @JvmStatic
    fun findRootScope(scope: Scope, paramName: String, expression: String): Scope {
        val root = scope.rootScope
        checkNotNull(root) { "$expression must not be null" }
        return root
    }

    /** A profile-map text value, or null when the key is absent or holds no text. */
    @JvmStatic
    fun getProfileValue(profile: Profile, key: String): String? =
        profile.getMap(ProfileStore.PROFILE)[key] as? String
}
