// Stand-in for the owner a locked-map helper of kind 26 is made for; only its type is used.
package p1;

public class b_2 {
}
