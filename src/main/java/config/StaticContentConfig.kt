package config

/**
 * Configuration of the static content pages; the implementation keeps the app Config.
 */
interface StaticContentConfig
