package adapter

/** A row of any kind, as the list screens collect them. */
typealias ListItem = AdapterItem<*>
