package repository

/**
 * Reads and checks the user's parental control settings.
 */
interface ParentalControlRepository
