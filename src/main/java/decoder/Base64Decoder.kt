package decoder

/**
 * Decodes Base64 text; bound to the platform decoder.
 */
interface Base64Decoder
