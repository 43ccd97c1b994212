// Stand-in for EmojiCompat's emoji span: marks an emoji's range with its metadata a.
package q0;

public final class t_2 {
    public final s_2 a;

    public t_2(s_2 metadata) {
        this.a = metadata;
    }
}
