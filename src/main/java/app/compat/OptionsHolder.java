package app.compat;

/**
 * NONE is the options of an API that takes none.
 */
public final class OptionsHolder implements ApiOptionsType {
    public static final OptionsHolder NONE = new OptionsHolder();
}
