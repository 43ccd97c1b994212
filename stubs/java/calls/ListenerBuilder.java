// Stand-in for Play services' location listener registration: provides the holder to the
// listener transport (c.p_2) and, as the unregister call (b2.l_2), removes the holder's
// registration through a kind-24 PluginHandler.
package calls;

import app.compat.LocationApiClient;
import app.compat.PluginHandler;

public final class ListenerBuilder implements c.p_2, b2.l_2 {
    public LocationApiClient client;
    public boolean active;
    public b2.i holder;

    @Override
    public b2.i p() {
        return holder;
    }

    @Override
    public void v(b2.i holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Object client, Object taskSource) {
        new PluginHandler(client, 24, holder.c).k();
        ((r2.h_2) taskSource).a.g(true);
    }
}
