// Stand-in for EmojiCompat's metadata of one emoji: c holds its flags.
package q0;

public class s_2 {
    public int c;
}
