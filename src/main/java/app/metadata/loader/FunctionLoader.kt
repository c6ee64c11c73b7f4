package app.metadata.loader

import ud.y_2

// Function reference to the owner's loadFunction, applied to a function proto
object FunctionLoader : (y_2, cd.y_2) -> Any {
    /**
     * Stateless object, so one shared instance serves every call.
     */
    override fun invoke(owner: y_2, proto: cd.y_2): Any = owner.e(proto)
}
