package app.compat;

/**
 * The settings an API client is built with; DEFAULT is the only one used.
 */
public final class ClientSettings {
    public static final ClientSettings DEFAULT = new ClientSettings();
}
