package repository

/**
 * The user's devices (list, revocation).
 */
interface DevicesRepository
