package app.ui.square;

/**
 * Type of the square slot of the organism style families; DefaultFactoryProvider.INSTANCE fills it. Declares no members.
 */
public interface ComposableDefaults {
}
