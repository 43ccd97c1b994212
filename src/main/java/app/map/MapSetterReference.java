/*
 * Turns a one-argument call into a call on a bound object, with the target chosen by kind. For
 * kinds 0 to 27 the argument goes to one method of the p3.c_2 object held in the inherited field
 * g. OptionMapper kinds 0 to 5 create instances with kinds 3 to 8, so their calls reach n, j, u,
 * z, m and g. Kind 28 forwards the argument as a success reply, and any higher kind forwards it as
 * an error reply. Each path that returns gives h_2.a.
 */
package app.map;

import b5.h_2;

import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;

import n5.l_2;

import o5.f_2;

// Bound reference to a setter on the receiver; kind selects the setter to call.
public final class MapSetterReference extends f_2 implements l_2 {

    /**
     * Kinds 0 to 27 call a method on a p3.c_2 receiver. Kind 28 and above treat the receiver as
     * MethodChannel.Result.
     */
    public final int kind;

    /**
     * The first seven parameters go to the f_2 base unchanged. Only kind is kept here, and it is
     * final, so one instance always dispatches to the same branch.
     */
    public MapSetterReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int flags2, int kind) {
        super(arity, receiver, owner, name, signature, flags, flags2);
        this.kind = kind;
    }

    @Override
    public final Object g(Object obj) {
        switch (this.kind) {
            case 0 -> {
                // Calling getClass on the argument throws NullPointerException for null, so a null
                // value stops before the method call. The same check runs in every other case
                // except 9, 21 and 28.
                obj.getClass();
                ((p3.c_2) this.g).a(obj);
                return h_2.a;
            }
            case 1 -> {
                obj.getClass();
                ((p3.c_2) this.g).i(obj);
                return h_2.a;
            }
            case 2 -> {
                obj.getClass();
                ((p3.c_2) this.g).d(obj);
                return h_2.a;
            }
            case 3 -> {
                obj.getClass();
                ((p3.c_2) this.g).n(obj);
                return h_2.a;
            }
            case 4 -> {
                obj.getClass();
                ((p3.c_2) this.g).j(obj);
                return h_2.a;
            }
            case 5 -> {
                obj.getClass();
                ((p3.c_2) this.g).u(obj);
                return h_2.a;
            }
            case 6 -> {
                obj.getClass();
                ((p3.c_2) this.g).z(obj);
                return h_2.a;
            }
            case 7 -> {
                obj.getClass();
                ((p3.c_2) this.g).m(obj);
                return h_2.a;
            }
            case 8 -> {
                obj.getClass();
                ((p3.c_2) this.g).g(obj);
                return h_2.a;
            }
            // Unlike most kinds, this one passes null through to w unchecked.
            case 9 -> {
                ((p3.c_2) this.g).w(obj);
                return h_2.a;
            }
            case 10 -> {
                obj.getClass();
                ((p3.c_2) this.g).p(obj);
                return h_2.a;
            }
            case 11 -> {
                obj.getClass();
                ((p3.c_2) this.g).o(obj);
                return h_2.a;
            }
            case 12 -> {
                obj.getClass();
                ((p3.c_2) this.g).q(obj);
                return h_2.a;
            }
            case 13 -> {
                obj.getClass();
                ((p3.c_2) this.g).A(obj);
                return h_2.a;
            }
            case 14 -> {
                obj.getClass();
                ((p3.c_2) this.g).l(obj);
                return h_2.a;
            }
            case 15 -> {
                obj.getClass();
                ((p3.c_2) this.g).b(obj);
                return h_2.a;
            }
            case 16 -> {
                obj.getClass();
                ((p3.c_2) this.g).s(obj);
                return h_2.a;
            }
            case 17 -> {
                obj.getClass();
                ((p3.c_2) this.g).y(obj);
                return h_2.a;
            }
            case 18 -> {
                obj.getClass();
                ((p3.c_2) this.g).k(obj);
                return h_2.a;
            }
            case 19 -> {
                obj.getClass();
                ((p3.c_2) this.g).v(obj);
                return h_2.a;
            }
            case 20 -> {
                obj.getClass();
                ((p3.c_2) this.g).B(obj);
                return h_2.a;
            }
            // Null also reaches D here unchecked.
            case 21 -> {
                ((p3.c_2) this.g).D(obj);
                return h_2.a;
            }
            case 22 -> {
                obj.getClass();
                ((p3.c_2) this.g).r(obj);
                return h_2.a;
            }
            case 23 -> {
                obj.getClass();
                ((p3.c_2) this.g).t(obj);
                return h_2.a;
            }
            case 24 -> {
                obj.getClass();
                ((p3.c_2) this.g).f(obj);
                return h_2.a;
            }
            case 25 -> {
                obj.getClass();
                ((p3.c_2) this.g).x(obj);
                return h_2.a;
            }
            case 26 -> {
                obj.getClass();
                ((p3.c_2) this.g).C(obj);
                return h_2.a;
            }
            case 27 -> {
                obj.getClass();
                ((p3.c_2) this.g).c(obj);
                return h_2.a;
            }
            // The argument is sent as is, null included, because no check runs before success.
            case 28 -> {
                ((MethodChannel.Result) this.g).success(obj);
                return h_2.a;
            }
            default -> {
                // Sends the exception back as an error reply.
                Exception ex = (Exception) obj;
                // A null argument fails here with NullPointerException. A value that is not an
                // Exception has already failed on the cast above with ClassCastException.
                ex.getClass();
                MethodChannel.Result pigeonReply = (MethodChannel.Result) this.g;
                String message = ex.getMessage();
                // A missing message becomes the code "unknownError". The details string lists
                // every stack frame in bracketed, comma-separated form, for example
                // [A.run(A.java:10), B.main(B.java:3)], and the third argument is null.
                pigeonReply.error(message == null ? "unknownError" : message, Arrays.toString(ex.getStackTrace()), null);
                return h_2.a;
            }
        }
    }
}
