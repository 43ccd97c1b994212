/*
 * Unchecked exception naming the single Feature that was missing.
 */
package app.compat;

import app.feature.Feature;

public final class MissingFeaturesException extends UnsupportedOperationException {
    public final Feature feature;

    public MissingFeaturesException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        // String.valueOf turns a null feature into "null", so the message is always built.
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
