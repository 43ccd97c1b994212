/*
 * Server side of a Binder interface: the constructor attaches this object under the descriptor,
 * and onTransact sends each incoming call to one of three handlers chosen by kind. Kind 0 goes to
 * handleTransactionOther, kind 1 to handleTransactionPrimary, and any other value to
 * handleTransactionDefault, which takes the parcel before the code. Subclasses fix kind in the
 * constructor.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStubBase extends Binder implements IInterface {
	public BinderStubBase(String descriptor, int kind) {
		this.kind = kind;
		switch (kind) {
			case 1:
				this.attachInterface(this, descriptor);
				return;
			case 2:
				this.attachInterface(this, descriptor);
				return;
			default:
				this.attachInterface(this, descriptor);
				return;
		}
	}

	@Override
	public final IBinder asBinder() {
		switch (this.kind) {
			case 0:
				return this;
			default:
				return this;
			case 2:
				return this;
		}
	}

	public abstract boolean handleTransactionDefault(Parcel parcel, int code);

	public abstract boolean handleTransactionOther(int code, Parcel parcel, Parcel reply);

	/**
	 * Returning false tells Binder the code was not handled; kind-1 subclasses override this
	 * method.
	 */
	public boolean handleTransactionPrimary(int code, Parcel parcel, Parcel reply) {
		return false;
	}

	// codes above LAST_CALL_TRANSACTION go to Binder's own handling first
	@Override
	public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
		switch (this.kind) {
			case 0:
				if (code > IBinder.LAST_CALL_TRANSACTION) {
					if (super.onTransact(code, parcel, reply, flags)) {
						return true;
					}
				} else {
					// For ordinary call codes, the incoming parcel must start with this stub's
					// descriptor, or enforceInterface throws before any handler runs.
					parcel.enforceInterface(this.getInterfaceDescriptor());
				}
				return this.handleTransactionOther(code, parcel, reply);
			case 1:
				if (code > IBinder.LAST_CALL_TRANSACTION) {
					if (super.onTransact(code, parcel, reply, flags)) {
						return true;
					}
				} else {
					parcel.enforceInterface(this.getInterfaceDescriptor());
				}
				return this.handleTransactionPrimary(code, parcel, reply);
			default:
				if (code > IBinder.LAST_CALL_TRANSACTION) {
					if (super.onTransact(code, parcel, reply, flags)) {
						return true;
					}
				} else {
					parcel.enforceInterface(this.getInterfaceDescriptor());
				}
				return this.handleTransactionDefault(parcel, code);
		}
	}

	public final int kind;
}
