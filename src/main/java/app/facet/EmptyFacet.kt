/*
 * Provides one shared, stateless instance of the FacetSubBase branch of FacetBase.
 */
package app.facet

object EmptyFacet : FacetBase.FacetSubBase()
