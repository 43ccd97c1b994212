// Stand-in for EmojiCompat's font configuration found on the device: value is its metadata loader.
package d1;

public final class ProviderResult {
    public final Object value;

    public ProviderResult(Object value) {
        this.value = value;
    }
}
