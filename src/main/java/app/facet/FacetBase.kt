/*
 * Defines a sealed two-level hierarchy whose subclasses, such as EmptyFacet, are fixed at compile
 * time.
 */
package app.facet

sealed class FacetBase {

    sealed class FacetSubBase : FacetBase()
}
