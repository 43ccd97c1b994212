// Stand-in for the parser a kind-0 helper holds; only its type is used.
package a3;

public class b_2 {
}
