package formdata

/**
 * Tells where each profile value of the account forms is stored.
 */
interface FormStorageInfo
