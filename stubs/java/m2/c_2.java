// Stand-in for Play services' parcel helper that callers read before writing a parcel.
package m2;

public final class c_2 {
    public static int a;
}
