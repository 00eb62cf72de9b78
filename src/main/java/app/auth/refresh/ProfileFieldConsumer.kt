/*
 * RxJava callbacks with side effects: one reports an error against profile fields, the other
 * caches the negation of each emitted boolean in a map keyed by a string pair.
 */
package app.auth.refresh

import com.obnomex.feature.bookmark.data.remote.BookmarkRemoteDataSource
import com.obnomex.feature.authentication.data.common.repository.DefaultProfileFieldsRepository
import com.obnomex.feature.form.domain.model.item.field.profile.ProfileField
import io.reactivex.rxjava3.functions.Consumer

class ProfileFieldConsumer(
    private val profileFields: List<ProfileField<*>>,
    private val useCase: DefaultProfileFieldsRepository,
    private val endpoint: String
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        // Reports once per field, each time wrapping that single field in a list, so three fields
        // give three reports of the same error and endpoint, and an empty list reports nothing.
        profileFields.forEach { profileField ->
            useCase.profileFieldsTaggingPlan
                .reportFieldsUpdateError(endpoint, listOf(profileField), error)
        }
    }
}

/** Stores the inverse of each received value under the given pair of keys. */
class InvertedFlagConsumer(
    private val store: BookmarkRemoteDataSource,
    private val first: String,
    private val second: String
) : Consumer<Boolean> {

    override fun accept(value: Boolean) {
        // For example, emitting true stores false under the pair built from first and second.
        store.cache[Pair(first, second)] = !value
    }
}
