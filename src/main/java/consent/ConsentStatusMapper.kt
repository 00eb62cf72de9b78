package consent

import io.didomi.sdk.Didomi
import xs.f_2

/** Maps each purpose id to whether the user has enabled consent for it. */
class ConsentStatusMapper(
    val purposeIds: Set<String>
) : f_2<Didomi, Map<String, Boolean>> {

    override fun apply(t: Didomi): Map<String, Boolean> {
        // Every requested id gets an entry, and ids missing from the enabled set map to false. For
        // example, ids {a, b} with enabled {a} give {a=true, b=false}.
        return purposeIds.associateWith { purposeId ->
            t.userStatus.purposes.consent.enabled.contains(purposeId)
        }
    }
}
