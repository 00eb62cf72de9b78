package consentrepository

/**
 * Gives the types of account consents.
 */
interface AccountConsentTypeRepository
