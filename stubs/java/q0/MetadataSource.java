// Stand-in for EmojiCompat's metadata loader: load starts loading the emoji font.
package q0;

public interface MetadataSource {
    void load(LoadCallback callback);
}
