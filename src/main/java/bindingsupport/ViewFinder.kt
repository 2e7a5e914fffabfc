package bindingsupport

/** The child-view lookup under the name the home and gallery screens use. */
typealias ViewFinder = views.ViewLookup
