// Stand-in for the webview plugin's pigeon instance manager: gives each native instance that Dart
// knows an identifier, compared by identity.
package z4;

import java.util.IdentityHashMap;
import java.util.Map;

public final class InstanceRegistry {
	private final Map<Object, Long> identifiers = new IdentityHashMap<>();
	// identifiers of instances created on the native side start here, as in pigeon
	private long nextIdentifier = 65536;

	public synchronized long addHostCreatedInstance(Object instance) {
		Long identifier = identifiers.get(instance);
		if (identifier == null) {
			identifier = nextIdentifier++;
			identifiers.put(instance, identifier);
		}
		return identifier;
	}

	public synchronized boolean contains(Object instance) {
		return identifiers.containsKey(instance);
	}
}
