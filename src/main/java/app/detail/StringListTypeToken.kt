package app.detail

import reflection.TypeCapture

/**
 * Subclassing keeps List<String> in the generic supertype, where it survives erasure and can be
 * read at runtime.
 */
class StringListTypeToken : TypeCapture<List<String>>()
