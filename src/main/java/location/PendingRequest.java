package location;

import channel.ChannelResult;

/**
 * Pairs a channel result with its host and request id.
 */
public final class PendingRequest {
   public final ChannelResult callback;
   public final LocationHost host;
   public final int requestId;

   public PendingRequest(ChannelResult callback, LocationHost host, int requestId) {
      this.callback = callback;
      this.host = host;
      this.requestId = requestId;
   }
}
