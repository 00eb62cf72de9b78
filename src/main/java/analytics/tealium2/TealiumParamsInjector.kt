package analytics.tealium2

/**
 * Adds the app's own parameters to the Tealium events; the tagging plan receives it by injection.
 */
interface TealiumParamsInjector
