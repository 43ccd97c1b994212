// Stand-in for Play services' RegistrationMethods: the register method (a kind-4 PluginHandler
// whose secondary is the RegistrationBuilder) and the unregister method (g the builder, h the key).
package registration;

import androidx.lifecycle.b0_2;

import app.compat.PluginHandler;

public final class RegistrationPair {
    public final PluginHandler registerTask;
    public final b0_2 unregisterTask;

    public RegistrationPair(PluginHandler registerTask, b0_2 unregisterTask) {
        this.registerTask = registerTask;
        this.unregisterTask = unregisterTask;
    }
}
