// Stand-in for Flutter's BasicMessageChannel as the pigeon code uses it: sends one message on a
// named channel over the BinaryMessenger stand-in and hands Dart's reply to the callback.
package g6;

import collections.PigeonCodec;

import io.flutter.plugin.common.BinaryMessenger;

public final class PigeonMessage {
	private final BinaryMessenger messenger;
	private final String name;

	public PigeonMessage(BinaryMessenger messenger, String name, PigeonCodec codec, Object taskQueue) {
		this.messenger = messenger;
		this.name = name;
	}

	public void send(Object message, BinaryMessenger.BinaryReply callback) {
		messenger.send(name, message, callback);
	}
}
