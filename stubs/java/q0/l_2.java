// Stand-in for EmojiCompat's emoji-processing callback: q is called for each emoji found in the
// text, d returns the result built so far.
package q0;

public interface l_2 {
    boolean q(CharSequence text, int start, int end, s_2 metadata);

    Object d();
}
