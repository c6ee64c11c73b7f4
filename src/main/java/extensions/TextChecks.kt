package extensions

/** This DNI when it holds one (any non-blank text), else null. */
fun String.validDniOrNull(): String? = takeIf { it.isNotBlank() }
