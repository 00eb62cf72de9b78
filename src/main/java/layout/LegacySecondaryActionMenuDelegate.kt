package layout

/**
 * The secondary-action menu of the legacy (view-based) templates, as the template binder receives
 * it; the TV build binds TvDefaultLegacySecondaryActionMenuDelegate, which opens no menu.
 */
interface LegacySecondaryActionMenuDelegate
