/*
 * Set view backed by a NodeMap, acting as its entry set or its key set depending on mode. Every
 * operation reads or changes the map itself, so removing through the view removes from the map,
 * and clear empties the whole map in either mode.
 */
package app.util.gson;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class NodeEntrySet extends AbstractSet {
   // 0 is the entry view of the map, otherwise the key view
   public final int mode;
   public final NodeMap map;

   public NodeEntrySet(NodeMap map, int mode) {
      super();
      this.mode = mode;
      this.map = map;
   }

   public final void clear() {
      NodeMap map = this.map;
      switch(this.mode) {
      case 0:
         map.clear();
         return;
      default:
         map.clear();
      }
   }

   public final boolean contains(Object o) {
      NodeMap map = this.map;
      switch(this.mode) {
      case 0:
         // Objects that are not a Map.Entry are never contained; an entry counts when
         // findNodeByEntry returns a node for it.
         return o instanceof Map.Entry && map.findNodeByEntry((Map.Entry)o) != null;
      default:
         return map.containsKey(o);
      }
   }

   public final Iterator iterator() {
      switch(this.mode) {
      case 0:
         return new NodeIterator(this);
      default:
         // The 0 only selects the key-yielding NodeIterator constructor.
         return new NodeIterator(this, 0);
      }
   }

   public final boolean remove(Object o) {
      NodeMap map = this.map;
      switch(this.mode) {
      case 0:
         if (o instanceof Map.Entry) {
            Node entryNode = map.findNodeByEntry((Map.Entry)o);
            if (entryNode != null) {
               map.removeNode(entryNode, true);
               return true;
            }
         }
         return false;
      default:
         Node keyNode;
         // A null key is never looked up and removes nothing.
         if (o != null) {
            try {
               keyNode = map.findNode(o, false);
            } catch (ClassCastException e) {
               keyNode = null;
            }
         } else {
            keyNode = null;
         }

         if (keyNode != null) {
            map.removeNode(keyNode, true);
         }

         return keyNode != null;
      }
   }

   public final int size() {
      NodeMap map = this.map;
      switch(this.mode) {
      case 0:
         return map.size;
      default:
         return map.size;
      }
   }
}
