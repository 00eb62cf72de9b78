package encoder

/**
 * Encodes to Base64 text; bound to the platform encoder.
 */
interface Base64Encoder
