/*
 * Map entry that sits both in a tree, through left, right, parent and height, and in a circular
 * doubly linked list through prev and next. The no-argument constructor makes a header with a null
 * key and hash -1 that links only to itself; the other constructor links a new node between prev
 * and next.
 */
package app.util.gson;

import java.util.Map;

public final class Node implements Map.Entry {
    public Node left;
    public final Object key;
    public int height;
    public Node right;
    public Node parent;
    public final int hash;
    public Object value;
    public Node prev;
    public Node next;

    public Node() {
        this.key = null;
        this.hash = -1;
        this.next = this;
        this.prev = this;
    }

    public Node(Node parent, Object key, int hash, Node prev, Node next) {
        this.parent = parent;
        this.key = key;
        this.hash = hash;
        this.height = 1;
        this.prev = prev;
        this.next = next;
        // Both neighbours are relinked to this node, so prev and next must be non-null; passing
        // the header as both makes a ring of two.
        next.prev = this;
        prev.next = this;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = this.key;
            // Keys and values are compared with null handled, so a Node equals any Map.Entry
            // holding the same pair.
            if (key == null ? entry.getKey() == null : key.equals(entry.getKey())) {
                Object value = this.value;
                return value == null ? entry.getValue() == null : value.equals(entry.getValue());
            }
        }
        return false;
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    public final int hashCode() {
        Object obj = this.key;
        int hashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.value;
        // Key hash XOR value hash, as Map.Entry specifies; a null counts as 0, so key hash 5 with
        // a null value gives 5.
        return hashCode ^ (obj2 == null ? 0 : obj2.hashCode());
    }

    public final Object setValue(Object obj) {
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }
}
