package channels;

import io.flutter.plugin.common.MethodChannel;

/**
 * One link of a reply chain: deliver answers the Flutter result it wraps. DeferredAction kind 4
 * delivers through a link's next one.
 */
public class ChannelResult {
    public final MethodChannel.Result result;
    public Object next;

    public ChannelResult(MethodChannel.Result result) {
        this.result = result;
    }

    public void deliver(Object value) {
        result.success(value);
    }
}
