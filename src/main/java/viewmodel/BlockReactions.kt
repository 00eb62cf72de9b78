package viewmodel

/*
 * A layout screen view model's reactions to a block and its items, as the block adapters and binder
 * carry them to the block view (ControllerView's listener setters take them untyped): of one
 * argument (the block), two (the block and an item, or the block and a selector index) and three
 * (the block, an item and the index of one of its actions).
 */

typealias ViewModelProvider = Function1<*, *>

typealias ViewModelBinder = Function2<*, *, *>

typealias ViewModelClickListener = Function3<*, *, *, *>
