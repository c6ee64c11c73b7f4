// Stand-in for Cloud Firestore (not served by the registry, and its servers can't be had here):
// collections, documents, queries, snapshots and snapshot listeners over a small in-memory store
// (MemoryStore) that really keeps, changes and deletes the documents of this process. Listeners
// are told of every change at once, on the thread that made it. Objects are turned into fields
// and back through their getters and setters (PropertyName renames, Exclude leaves out).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Method
import java.util.UUID

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PropertyName(val value: String)

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ServerTimestamp

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

/** Values that are worked out when written. */
sealed class FieldValue {
    internal object Delete : FieldValue()
    internal object Timestamp : FieldValue()
    internal class Increment(val by: Number) : FieldValue()
    internal class Union(val items: List<Any?>) : FieldValue()
    internal class Remove(val items: List<Any?>) : FieldValue()

    companion object {
        @JvmStatic fun delete(): FieldValue = Delete
        @JvmStatic fun serverTimestamp(): FieldValue = Timestamp
        @JvmStatic fun increment(by: Long): FieldValue = Increment(by)
        @JvmStatic fun increment(by: Double): FieldValue = Increment(by)
        @JvmStatic fun arrayUnion(vararg items: Any?): FieldValue = Union(items.toList())
        @JvmStatic fun arrayRemove(vararg items: Any?): FieldValue = Remove(items.toList())
    }
}

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        @JvmStatic fun merge(): SetOptions = SetOptions(true)
    }
}

/** The documents, by path, and who listens to them. */
internal class MemoryStore {
    val documents = LinkedHashMap<String, MutableMap<String, Any?>>()
    private val listeners = ArrayList<() -> Unit>()

    @Synchronized
    fun read(path: String): Map<String, Any?>? = documents[path]?.let { LinkedHashMap(it) }

    /** The documents right under a collection path, in the order they were first written. */
    @Synchronized
    fun children(collectionPath: String): List<Pair<String, Map<String, Any?>>> {
        val prefix = "$collectionPath/"
        return documents.filter { (path, _) -> path.startsWith(prefix) && !path.substring(prefix.length).contains('/') }
            .map { (path, fields) -> path to LinkedHashMap(fields) }
    }

    fun write(path: String, fields: Map<String, Any?>, merge: Boolean) {
        synchronized(this) {
            val old = documents[path]
            val next: MutableMap<String, Any?> = if (merge && old != null) LinkedHashMap(old) else LinkedHashMap()
            for ((key, value) in fields) apply(next, key, value, old?.get(key))
            documents[path] = next
        }
        changed()
    }

    fun delete(path: String) {
        synchronized(this) { documents.remove(path) }
        changed()
    }

    fun listen(onChange: () -> Unit): ListenerRegistration {
        synchronized(this) { listeners.add(onChange) }
        return ListenerRegistration { synchronized(this) { listeners.remove(onChange) } }
    }

    private fun changed() {
        val now = synchronized(this) { ArrayList(listeners) }
        now.forEach { it() }
    }

    private fun apply(target: MutableMap<String, Any?>, key: String, value: Any?, old: Any?) {
        when (value) {
            FieldValue.Delete -> target.remove(key)
            FieldValue.Timestamp -> target[key] = System.currentTimeMillis() / 1000
            is FieldValue.Increment -> target[key] =
                if (value.by is Double || old is Double) ((old as? Number)?.toDouble() ?: 0.0) + value.by.toDouble()
                else ((old as? Number)?.toLong() ?: 0L) + value.by.toLong()
            is FieldValue.Union -> target[key] = ((old as? List<*>) ?: emptyList<Any?>()).let { it + value.items.filter { item -> item !in it } }
            is FieldValue.Remove -> target[key] = ((old as? List<*>) ?: emptyList<Any?>()).filter { it !in value.items }
            else -> target[key] = value
        }
    }
}

/** Turns objects into document fields and back, through getters and setters. */
internal object Mapper {
    private fun excluded(m: Method) = m.isAnnotationPresent(Exclude::class.java)

    private fun propertyName(m: Method, plain: String) = m.getAnnotation(PropertyName::class.java)?.value ?: plain

    @Suppress("UNCHECKED_CAST")
    fun toFields(value: Any): Map<String, Any?> {
        if (value is Map<*, *>) return value as Map<String, Any?>
        val fields = LinkedHashMap<String, Any?>()
        for (m in value.javaClass.methods) {
            if (m.parameterCount != 0 || m.declaringClass == Any::class.java || excluded(m)) continue
            val plain = when {
                m.name.startsWith("get") && m.name.length > 3 -> m.name.substring(3)
                m.name.startsWith("is") && m.name.length > 2 && m.returnType == Boolean::class.javaPrimitiveType -> m.name.substring(2)
                else -> continue
            }.replaceFirstChar { it.lowercaseChar() }
            fields[propertyName(m, plain)] = m.invoke(value)
        }
        return fields
    }

    fun <T> toObject(fields: Map<String, Any?>, type: Class<T>): T {
        val target = type.getDeclaredConstructor().newInstance()
        for (m in type.methods) {
            if (m.parameterCount != 1 || !m.name.startsWith("set") || excluded(m)) continue
            val plain = m.name.substring(3).replaceFirstChar { it.lowercaseChar() }
            val key = propertyName(m, plain)
            if (!fields.containsKey(key)) continue
            m.invoke(target, convert(fields[key], m.parameterTypes[0]))
        }
        return target
    }

    private fun convert(value: Any?, type: Class<*>): Any? = when {
        value !is Number -> value
        type == java.lang.Long::class.java || type == Long::class.javaPrimitiveType -> value.toLong()
        type == java.lang.Integer::class.java || type == Int::class.javaPrimitiveType -> value.toInt()
        type == java.lang.Double::class.java || type == Double::class.javaPrimitiveType -> value.toDouble()
        else -> value
    }
}

open class DocumentSnapshot internal constructor(
    val reference: DocumentReference,
    private val fields: Map<String, Any?>?
) {
    val id: String get() = reference.id

    fun exists(): Boolean = fields != null

    open fun getData(): Map<String, Any?>? = fields

    fun get(field: String): Any? = fields?.get(field)

    fun contains(field: String): Boolean = fields?.containsKey(field) == true

    fun getString(field: String): String? = get(field) as String?

    fun getLong(field: String): Long? = (get(field) as Number?)?.toLong()

    fun getDouble(field: String): Double? = (get(field) as Number?)?.toDouble()

    fun getBoolean(field: String): Boolean? = get(field) as Boolean?

    open fun <T> toObject(valueType: Class<T>): T? = fields?.let { Mapper.toObject(it, valueType) }

    override fun equals(other: Any?): Boolean =
        other is DocumentSnapshot && other.reference.path == reference.path && other.fields == fields

    override fun hashCode(): Int = reference.path.hashCode() * 31 + (fields?.hashCode() ?: 0)
}

class QueryDocumentSnapshot internal constructor(reference: DocumentReference, fields: Map<String, Any?>) :
    DocumentSnapshot(reference, fields) {
    override fun getData(): Map<String, Any?> = super.getData()!!

    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}

class DocumentChange internal constructor(val type: Type, val document: QueryDocumentSnapshot, val oldIndex: Int, val newIndex: Int) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}

class QuerySnapshot internal constructor(
    val query: Query,
    val documents: List<QueryDocumentSnapshot>,
    val documentChanges: List<DocumentChange>
) : Iterable<QueryDocumentSnapshot> {
    val isEmpty: Boolean get() = documents.isEmpty()

    fun size(): Int = documents.size

    fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { it.toObject(clazz) }

    override fun iterator(): Iterator<QueryDocumentSnapshot> = documents.iterator()
}

/** A filtered, ordered, limited view of one collection's documents. */
open class Query internal constructor(
    val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val limit: Long? = null,
    private val limitToLast: Boolean = false,
    private val startAfter: DocumentSnapshot? = null,
    private val endBefore: DocumentSnapshot? = null
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun copy(
        filters: List<(Map<String, Any?>) -> Boolean> = this.filters,
        orders: List<Pair<String, Direction>> = this.orders,
        limit: Long? = this.limit,
        limitToLast: Boolean = this.limitToLast,
        startAfter: DocumentSnapshot? = this.startAfter,
        endBefore: DocumentSnapshot? = this.endBefore
    ) = Query(firestore, collectionPath, filters, orders, limit, limitToLast, startAfter, endBefore)

    fun whereEqualTo(field: String, value: Any?): Query = copy(filters = filters + { it[field] == value })

    fun whereNotEqualTo(field: String, value: Any?): Query = copy(filters = filters + { it[field] != value })

    fun whereArrayContains(field: String, value: Any): Query =
        copy(filters = filters + { (it[field] as? List<*>)?.contains(value) == true })

    fun whereIn(field: String, values: List<Any?>): Query = copy(filters = filters + { it[field] in values })

    fun orderBy(field: String): Query = orderBy(field, Direction.ASCENDING)

    fun orderBy(field: String, direction: Direction): Query = copy(orders = orders + (field to direction))

    fun limit(limit: Long): Query = copy(limit = limit, limitToLast = false)

    fun limitToLast(limit: Long): Query = copy(limit = limit, limitToLast = true)

    fun startAfter(snapshot: DocumentSnapshot): Query = copy(startAfter = snapshot)

    fun endBefore(snapshot: DocumentSnapshot): Query = copy(endBefore = snapshot)

    @Suppress("UNCHECKED_CAST")
    private fun compare(a: Any?, b: Any?): Int = when {
        a == null && b == null -> 0
        a == null -> -1
        b == null -> 1
        a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
        else -> (a as Comparable<Any>).compareTo(b)
    }

    /** The documents this query gives now. */
    internal fun run(): List<QueryDocumentSnapshot> {
        var rows = firestore.store.children(collectionPath).filter { (_, fields) -> filters.all { it(fields) } }
        if (orders.isNotEmpty()) {
            rows = rows.sortedWith { (_, a), (_, b) ->
                orders.asSequence().map { (field, dir) ->
                    compare(a[field], b[field]).let { if (dir == Direction.DESCENDING) -it else it }
                }.firstOrNull { it != 0 } ?: 0
            }
        }
        startAfter?.let { after -> rows.indexOfFirst { it.first == after.reference.path }.let { if (it >= 0) rows = rows.drop(it + 1) } }
        endBefore?.let { before -> rows.indexOfFirst { it.first == before.reference.path }.let { if (it >= 0) rows = rows.take(it) } }
        limit?.let { rows = if (limitToLast) rows.takeLast(it.toInt()) else rows.take(it.toInt()) }
        return rows.map { (path, fields) -> QueryDocumentSnapshot(DocumentReference(firestore, path), fields) }
    }

    fun get(): Task<QuerySnapshot> {
        val docs = run()
        return Tasks.forResult(QuerySnapshot(this, docs, docs.mapIndexed { i, d -> DocumentChange(DocumentChange.Type.ADDED, d, -1, i) }))
    }

    /** Tells the listener the documents now, then again after every change to them. */
    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        var last: List<QueryDocumentSnapshot> = emptyList()
        val onChange = {
            val now = run()
            if (now != last) {
                val before = last
                val changes = ArrayList<DocumentChange>()
                before.forEachIndexed { i, old ->
                    if (now.none { it.reference.path == old.reference.path }) changes.add(DocumentChange(DocumentChange.Type.REMOVED, old, i, -1))
                }
                now.forEachIndexed { i, doc ->
                    val oldIndex = before.indexOfFirst { it.reference.path == doc.reference.path }
                    when {
                        oldIndex < 0 -> changes.add(DocumentChange(DocumentChange.Type.ADDED, doc, -1, i))
                        before[oldIndex] != doc -> changes.add(DocumentChange(DocumentChange.Type.MODIFIED, doc, oldIndex, i))
                    }
                }
                last = now
                listener.onEvent(QuerySnapshot(this, now, changes), null)
            }
        }
        val registration = firestore.store.listen(onChange)
        listener.onEvent(run().also { last = it }.let { docs ->
            QuerySnapshot(this, docs, docs.mapIndexed { i, d -> DocumentChange(DocumentChange.Type.ADDED, d, -1, i) })
        }, null)
        return registration
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, val path: String) : Query(firestore, path) {
    val id: String get() = path.substringAfterLast('/')

    fun document(): DocumentReference = document(UUID.randomUUID().toString().replace("-", "").take(20))

    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$path/$documentPath")

    fun add(data: Any): Task<DocumentReference> {
        val ref = document()
        ref.set(data)
        return Tasks.forResult(ref)
    }
}

class DocumentReference internal constructor(val firestore: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    val parent: CollectionReference get() = CollectionReference(firestore, path.substringBeforeLast('/'))

    fun collection(collectionPath: String): CollectionReference = CollectionReference(firestore, "$path/$collectionPath")

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(this, firestore.store.read(path)))

    fun set(data: Any): Task<Void?> {
        firestore.store.write(path, Mapper.toFields(data), false)
        return Tasks.forResult(null)
    }

    fun set(data: Any, options: SetOptions): Task<Void?> {
        firestore.store.write(path, Mapper.toFields(data), options.merge)
        return Tasks.forResult(null)
    }

    /** Changes fields of a document that exists; a missing one fails the task. */
    fun update(data: Map<String, Any?>): Task<Void?> {
        if (firestore.store.read(path) == null) return Tasks.forException(FirebaseFirestoreException("NOT_FOUND: $path"))
        firestore.store.write(path, data, true)
        return Tasks.forResult(null)
    }

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void?> {
        val data = linkedMapOf(field to value)
        for (i in 0 until moreFieldsAndValues.size - 1 step 2) data[moreFieldsAndValues[i] as String] = moreFieldsAndValues[i + 1]
        return update(data)
    }

    fun delete(): Task<Void?> {
        firestore.store.delete(path)
        return Tasks.forResult(null)
    }

    /** Tells the listener the document now, then again each time it changes. */
    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        var last = firestore.store.read(path)
        val registration = firestore.store.listen {
            val now = firestore.store.read(path)
            if (now != last) {
                last = now
                listener.onEvent(DocumentSnapshot(this, now), null)
            }
        }
        listener.onEvent(DocumentSnapshot(this, last), null)
        return registration
    }

    override fun equals(other: Any?): Boolean = other is DocumentReference && other.path == path

    override fun hashCode(): Int = path.hashCode()
}
