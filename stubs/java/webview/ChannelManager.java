// Stand-in for the webview plugin's pigeon API of JavaScriptChannel: holds the registrar its
// calls to Dart go through.
package webview;

import b0.PigeonApi;

public final class ChannelManager {
	public final PigeonApi pigeonRegistrar;

	public ChannelManager(PigeonApi pigeonRegistrar) {
		this.pigeonRegistrar = pigeonRegistrar;
	}
}
