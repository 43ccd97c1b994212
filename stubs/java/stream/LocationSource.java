// Stand-in for Flutter's EventChannel.StreamHandler as the location stream uses it.
package stream;

public interface LocationSource {
    void start(LocationCallback listener);

    void onCancel();
}
