/*
 * Keeps instance factories in a map under the index key built from each definition's primary type,
 * qualifier and scope qualifier. Equality and hashing use only a random UUID drawn at
 * construction, so two registries with identical contents still compare unequal.
 */
package app.mapping

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import org.koin.core.definition.indexKey
import org.koin.core.instance.InstanceFactory

class MappingRegistry(val enabled: Boolean) {
    val instanceId: String = UUID.randomUUID().toString()
    val mappings = HashMap<String, InstanceFactory<*>>()
    val entries = ArrayList<Any>()
    val keys = HashSet<String>()
    val seen: HashSet<String> = HashSet<String>()

    fun addMapping(mapping: InstanceFactory<*>) {
        mapping.beanDefinition.let {
            // index the entry under the key built from its definition
            val key = indexKey(it.primaryType, it.qualifier, it.scopeQualifier)
            // A later factory with the same key replaces the earlier one.
            mappings[key] = mapping
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || MappingRegistry::class != other::class) return false

        other as MappingRegistry

        if (instanceId != other.instanceId) return false

        return true
    }

    override fun hashCode(): Int = instanceId.hashCode()
}
