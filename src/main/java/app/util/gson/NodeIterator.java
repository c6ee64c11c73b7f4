/*
 * Iterator over a NodeMap for NodeEntrySet, returning either the Node from b() or that Node's key.
 */
package app.util.gson;

public final class NodeIterator extends com.google.gson.internal.j_2 {
   // 0 yields the nodes themselves, 1 yields their keys
   public final int mode;

   public NodeIterator(NodeEntrySet entrySet) {
      super(entrySet.map);
      this.mode = 0;
   }

   public NodeIterator(NodeEntrySet keySet, int marker) {
      super(keySet.map);
      // Any marker value selects key mode.
      this.mode = 1;
   }

   public final Object next() {
      switch(this.mode) {
      case 0:
         return this.b();
      default:
         return this.b().key;
      }
   }
}
