/*
 * A Koin qualifier keyed by a class's full name. Two keys are equal and hash alike exactly when
 * those names match, so separate keys built for the same type match.
 */
package typekeys

import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName

class TypeKey(type: KClass<*>) : Qualifier {
    override val value: String = type.getFullName()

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
