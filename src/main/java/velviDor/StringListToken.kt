package velviDor

/**
 * A concrete subclass keeps List<String> in its generic supertype despite erasure.
 */
class StringListToken : y5.a_2<List<String>>()
