package consent

import io.didomi.sdk.Didomi
import io.reactivex.rxjava3.functions.Function

/** Maps each purpose id to whether the user has enabled consent for it. */
class ConsentStatusMapper(
    val purposeIds: Set<String>
) : Function<Didomi, Map<String, Boolean>> {

    override fun apply(t: Didomi): Map<String, Boolean> {
        // Every requested id gets an entry, and ids missing from the enabled set map to false. For
        // example, ids {a, b} with enabled {a} give {a=true, b=false}.
        return purposeIds.associateWith { purposeId ->
            t.userStatus.purposes.consent.enabled.contains(purposeId)
        }
    }
}
