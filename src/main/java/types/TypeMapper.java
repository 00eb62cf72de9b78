/*
 * Contract that maps a TypeRequest to a TypeResult and reports whether the mapping is trivial.
 */
package types;

public interface TypeMapper {
    TypeResult transform(TypeRequest typeRequest);

    boolean isTrivial();
}
