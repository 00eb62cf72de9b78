package syravo

/**
 * Strings of the partner offer screens. The bound implementation is read through its own type.
 */
interface SyravoResourceProvider
