/*
 * Lists three permission outcomes, each with its own string label.
 */
package location;

public enum PermissionState {
   Granted("granted"),
   Denied("denied"),
   DeniedForever("deniedForever");

   public final String label;

   private PermissionState(String label) {
      this.label = label;
   }
}
