/*
 * Empty interface: it declares no members, so any class may implement it.
 */
package app.ui.content;

/**
 * Any class may implement it, since it requires no methods.
 */
public interface OfferCard {
}
