package fields

/**
 * Gives the profile fields supported for each profile type.
 */
interface GetSupportedProfileFieldsRepository
