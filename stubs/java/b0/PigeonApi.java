// Stand-in for the webview plugin's pigeon registrar: the messenger that carries calls to Dart,
// the registry of native instances that Dart knows, and the codec.
package b0;

import collections.PigeonCodec;

import io.flutter.plugin.common.BinaryMessenger;

import z4.InstanceRegistry;

public class PigeonApi extends e_2 {
	public final BinaryMessenger messenger;
	public final InstanceRegistry registry = new InstanceRegistry();
	private final PigeonCodec codec = new PigeonCodec();

	public PigeonApi(BinaryMessenger messenger) {
		this.messenger = messenger;
	}

	public PigeonCodec getCodec() {
		return codec;
	}
}
