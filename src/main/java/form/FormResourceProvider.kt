package form

import com.obnomex.feature.form.domain.model.item.field.profile.StorageInfo

/**
 * Tells where the profile values of the forms are stored.
 */
interface FormResourceProvider {
    val emailInfo: StorageInfo
}
