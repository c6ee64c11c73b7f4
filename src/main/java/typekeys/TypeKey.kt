package typekeys

import common.TypeDescriptor
import typenames.TypeNames

/**
 * Two keys are equal when their type names match, so different descriptors sharing a name count as
 * one key.
 */
class TypeKey(type: TypeDescriptor) : Key<String> {
    override val value: String = TypeNames.nameOf(type)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeKey) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "q:'$value'"
    }
}
