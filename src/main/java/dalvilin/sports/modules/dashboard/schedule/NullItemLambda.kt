package dalvilin.sports.modules.dashboard.schedule

// Default per-item mapping for items(): returns null for every item.
private object NullItemLambda : (Any?) -> Any? { override fun invoke(item: Any?): Any? = null }
