package app.metadata.loader

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer as y_2

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

// Function reference to the owner's loadFunction, applied to a function proto
object FunctionLoader : (y_2, ProtoBuf.Function) -> Any {
    /**
     * Stateless object, so one shared instance serves every call.
     */
    override fun invoke(owner: y_2, proto: ProtoBuf.Function): Any = owner.loadFunction(proto)
}
