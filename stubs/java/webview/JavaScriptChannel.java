// Stand-in for the webview plugin's JavaScriptChannel: the native instance whose posted messages
// are forwarded to Dart through its API.
package webview;

public class JavaScriptChannel {
	public final ChannelManager api;

	public JavaScriptChannel(ChannelManager api) {
		this.api = api;
	}
}
