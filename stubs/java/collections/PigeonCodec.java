// Stand-in for the webview plugin's pigeon codec. The Flutter messenger stand-in carries plain
// objects, so nothing is encoded; listOf builds a message's argument list.
package collections;

import java.util.Arrays;
import java.util.List;

public final class PigeonCodec {
	public static List<Object> listOf(Object... items) {
		return Arrays.asList(items);
	}
}
