package maps

import com.obnomex.feature.form.domain.model.item.field.ValueField
import java.util.IdentityHashMap

/**
 * Keys each field by reference, so two equal fields keep separate messages; a later pair for the
 * same field replaces the earlier one.
 */
fun List<Pair<ValueField<*>, String>>.toIdentityMap(): IdentityHashMap<ValueField<*>, String> =
    IdentityHashMap<ValueField<*>, String>(size).also { map -> forEach { (field, text) -> map[field] = text } }
