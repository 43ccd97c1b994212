package c;

import android.content.ComponentName;

import app.compat.PluginHandler;
import app.teldelix.DeviceAdminHelper;

import kotlin.jvm.functions.Function0;

import kr.seldalia.eqguard.MainActivity;

/**
 * A deferred initializer. Kind 2 builds the DeviceAdminHelper of a kind-13 PluginHandler from its
 * activity and admin component.
 */
public final class DeferredInitializer implements Function0<Object> {
    public final int kind;
    public final Object target;

    public DeferredInitializer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        PluginHandler handler = (PluginHandler) target;
        return new DeviceAdminHelper((MainActivity) handler.primary, (ComponentName) handler.secondary);
    }
}
