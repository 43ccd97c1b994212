/*
 * Client side of a Binder interface: subclasses fill a Parcel with arguments and pass it with a
 * call code to transactAndRead when they need the reply, or to transactAndCheck when they only
 * need remote exceptions raised. Both methods make a blocking call (flags 0) through the held
 * IBinder and recycle the argument parcel once the call finishes, so callers must not reuse that
 * parcel.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class BinderProxyBase implements IInterface {
	public BinderProxyBase(IBinder binder, String descriptor, int kind) {
		this.kind = kind;
		this.binder = binder;
		this.descriptor = descriptor;
	}

	@Override
	public final IBinder asBinder() {
		switch (this.kind) {
			case 0:
				return this.binder;
			case 1:
				return this.binder;
			default:
				return this.binder;
		}
	}

	/**
	 * The caller owns the returned reply and must recycle it; if a RuntimeException occurs,
	 * including one raised by readException, the reply is recycled here before the exception
	 * propagates.
	 */
	public Parcel transactAndRead(Parcel parcel, int code) {
		try {
			Parcel reply = Parcel.obtain();
			try {
				this.binder.transact(code, parcel, reply, 0);
				reply.readException();
			} catch (RuntimeException e) {
				reply.recycle();
				throw e;
			} finally {
				parcel.recycle();
			}
			return reply;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public void transactAndCheck(Parcel parcel, int code) {
		try {
			Parcel reply = Parcel.obtain();
			try {
				this.binder.transact(code, parcel, reply, 0);
				reply.readException();
			} finally {
				parcel.recycle();
				reply.recycle();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public final int kind;
	public final IBinder binder;
	public final String descriptor;
}
