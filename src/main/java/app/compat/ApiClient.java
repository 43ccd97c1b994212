package app.compat;

import androidx.lifecycle.b0_2;

import app.connection.AlertDispatchTask;
import app.connection.FetchSuccess;
import app.feature.Feature;

import java.util.Set;

public interface ApiClient {
    void addCallback(AlertDispatchTask connectionCallbacks);
    /**
     * The scopes Set is raw-typed; its element type is set by the caller.
     */
    void connect(FetchSuccess connectionProgressAdapter, Set scopes);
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
