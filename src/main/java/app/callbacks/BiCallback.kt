package app.callbacks

/** A callback taking two values, e.g. an event and whether the user now attends it. */
typealias BiCallback = (Any?, Any?) -> Any?
