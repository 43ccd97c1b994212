/*
 * Pairs a LocationHost with an integer index.
 */
package location;

public final class OwnerRef {
   public final LocationHost host;
   public final int index;

   public OwnerRef(LocationHost host, int index) {
      this.host = host;
      this.index = index;
   }
}
