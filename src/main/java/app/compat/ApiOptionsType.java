package app.compat;

/**
 * The options that an API's client is built with.
 */
public interface ApiOptionsType {
}
