/*
 * An interface that declares no members, only its type name.
 */
package searchbar;

public interface SearchBar2 {
}
