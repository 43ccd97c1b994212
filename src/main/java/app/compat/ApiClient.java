/*
 * Contract for a client that connects to an endpoint with a set of scopes and reports its
 * connection state. It also exposes version, feature and sign-in requirements for callers to
 * check.
 */
package app.compat;

import androidx.lifecycle.b0_2;

import app.connection.ConnectionCallbacks;
import app.connection.ConnectionProgressReportCallbacks;
import app.feature.Feature;

import java.util.Set;

public interface ApiClient {
    void addCallback(ConnectionCallbacks connectionCallbacks);
    /**
     * Progress is reported through the adapter while scopes carries the requested scopes.
     */
    void connect(ConnectionProgressReportCallbacks connectionProgressAdapter, Set scopes);
    void disconnect();
    String getEndpointPackageName();
    Set getRequestedScopes();

    int getMinApkVersion();
    Feature[] getRequiredFeatures();
    boolean isConnected();
    boolean isConnecting();
    boolean requiresSignIn();
    void registerListener(b0_2 connectionStateListener);
    void setAccountName(String accountName);
}
