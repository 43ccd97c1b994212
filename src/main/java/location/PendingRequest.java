/*
 * Holds a method channel result together with its LocationHost and the id of the request it
 * answers.
 */
package location;

import io.flutter.plugin.common.MethodChannel;

public final class PendingRequest {
   public final MethodChannel.Result callback;
   public final LocationHost host;
   public final int requestId;

   public PendingRequest(MethodChannel.Result callback, LocationHost host, int requestId) {
      this.callback = callback;
      this.host = host;
      this.requestId = requestId;
   }
}
