/*
 * Runs BinderProxyBase against a BinderStubBase subclass in one process. The proxy transacts
 * request parcels on the stub directly; the stub checks the interface token, hands the call to its
 * handler and writes a reply with or without an exception, which the proxy reads back or rethrows.
 * The stub's constructor argument, its kind, decides whether a code is handled at all.
 */
package app.ipc;

import static org.junit.Assert.*;

import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderBasesTest {
    // Code 2 answers with a remote IllegalStateException; other codes double an int.
    static final class Stub extends BinderStubBase {
        /**
         * Last code that reached handleTransactionOther, or -1 if none has.
         */
        int handled = -1;

        Stub(int kind) {
            super("ITest", kind);
        }

        public boolean handleTransactionDefault(Parcel parcel, int n) {
            // Forwards to the same handler with a new reply parcel, and returns the handler's
            // result.
            return handleTransactionOther(n, parcel, Parcel.obtain());
        }

        public boolean handleTransactionOther(int n, Parcel parcel, Parcel reply) {
            handled = n;
            if (n == 2) {
                reply.writeException(new IllegalStateException());
                return true;
            }
            reply.writeNoException();
            reply.writeInt(parcel.readInt() * 2);
            return true;
        }
    }

    /**
     * The request carries the descriptor token and then the int 21, rewound to position 0 so the
     * receiving side reads the token first.
     */
    static Parcel request(String descriptor) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        parcel.writeInt(21);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void proxyCallsReachTheStubAndRethrowRemoteExceptions() {
        BinderProxyBase proxy = new BinderProxyBase(new Stub(0), "ITest", 0) {};
        // The handler doubles 21 and writes 42 after writing that no exception occurred.
        assertEquals(42, proxy.transactAndRead(request("ITest"), 1).readInt());
        proxy.transactAndCheck(request("ITest"), 1);
        // Code 2 writes an IllegalStateException into the reply, and both proxy methods rethrow
        // it.
        assertThrows(IllegalStateException.class, () -> proxy.transactAndRead(request("ITest"), 2));
        assertThrows(IllegalStateException.class, () -> proxy.transactAndCheck(request("ITest"), 2));
    }

    @Test
    public void onTransactChecksTheInterfaceOfCallCodesAndPicksTheHandlerByKind() throws Exception {
        Parcel reply = Parcel.obtain();
        // A token that does not match ITest makes onTransact throw SecurityException instead of
        // calling the handler.
        assertThrows(SecurityException.class, () -> new Stub(0).onTransact(1, request("other"), reply, 0));
        // A kind-1 stub returns false for code 1, so code 1 is left unhandled for that kind.
        assertFalse(new Stub(1).onTransact(1, request("ITest"), reply, 0));
        Stub stub = new Stub(2);
        // INTERFACE_TRANSACTION is answered without reaching the handler, so handled stays -1.
        assertTrue(stub.onTransact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        assertEquals(-1, stub.handled);
        // With a matching token, code 3 reaches the handler and is recorded.
        assertTrue(stub.onTransact(3, request("ITest"), reply, 0));
        assertEquals(3, stub.handled);
        // an unknown high code reaches the handler unchecked
        assertTrue(stub.onTransact(16777219, request("other"), reply, 0));
        assertEquals(16777219, stub.handled);
    }
}
