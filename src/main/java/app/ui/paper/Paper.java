/*
 * Empty interface: it declares no members, so any class may implement it.
 */
package app.ui.paper;

/**
 * Any class may implement it, since it requires no methods.
 */
public interface Paper {
}
