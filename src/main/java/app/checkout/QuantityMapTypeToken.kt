package app.checkout

/**
 * The subclass records Map<String, Int> in its generic superclass signature, so reflection can
 * recover it at runtime.
 */
class QuantityMapTypeToken : y5.a_2<Map<String, Int>>()
