// Stand-in for Flutter's EventChannel.EventSink as the location stream uses it: emit sends an
// event, close ends the stream.
package stream;

public interface LocationCallback {
    void emit(Object event);

    void close();
}
