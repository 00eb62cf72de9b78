package app.consent2

/**
 * Gives the url of the account consent server.
 */
interface IxviZoUrlProvider
