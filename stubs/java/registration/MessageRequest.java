// Stand-in for Play services' API manager message: an item to run for an API client.
package registration;

import app.compat.LocationApiClient;

public final class MessageRequest {
    public final TaskMapper mapper;
    public final LocationApiClient client;

    public MessageRequest(TaskMapper mapper, int counter, LocationApiClient client) {
        this.mapper = mapper;
        this.client = client;
    }
}
