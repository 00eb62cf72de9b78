/*
 * Empty abstract base for UI state types; it declares no members.
 */
package compose.state;

public abstract class UiState {}
