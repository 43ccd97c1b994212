// Stand-in for Kotlin's function reference base under its shrunk name: hands on to
// FunctionReferenceImpl and keeps the bound receiver in g.
package o5;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class f_2 extends FunctionReferenceImpl {
    public final Object g;

    public f_2(int arity, Object receiver, Class owner, String name, String signature, int topLevel, int flags) {
        super(arity, receiver, owner, name, signature, (topLevel & 1) | (flags << 1));
        this.g = receiver;
    }
}
