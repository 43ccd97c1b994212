// Stand-in for the scope an emoji-span callback and a kind-0 helper carry; only its type is used.
package z1;

public class h_2 {
}
