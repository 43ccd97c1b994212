/*
 * Value object for a path with a list of coordinates plus normal and passed colours and outlines.
 * MultipartPathFactory builds it from a map. Equality, hash and string form cover all five fields.
 */
package app.overlay;

import java.util.List;

public final class NMultipartPath {
    /**
     * A shared factory instance, so callers can reach fromMap through this class.
     */
    public static final MultipartPathFactory FACTORY = new MultipartPathFactory();
    /**
     * The list is stored by reference, so later changes to it change this object's equality and
     * hash.
     */
    public final List coords;
    public final int color;
    public final int outlineColor;
    public final int passedColor;
    public final int passedOutlineColor;

    public NMultipartPath(List coords, int color, int outlineColor, int passedColor, int passedOutlineColor) {
        this.coords = coords;
        this.color = color;
        this.outlineColor = outlineColor;
        this.passedColor = passedColor;
        this.passedOutlineColor = passedOutlineColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NMultipartPath)) {
            return false;
        }
        NMultipartPath nMultipartPath = (NMultipartPath) obj;
        // Coordinates are compared with List.equals, so order matters and each element's equals is
        // used.
        return this.coords.equals(nMultipartPath.coords) && this.color == nMultipartPath.color && this.outlineColor == nMultipartPath.outlineColor && this.passedColor == nMultipartPath.passedColor && this.passedOutlineColor == nMultipartPath.passedOutlineColor;
    }

    @Override
    public final int hashCode() {
        // The standard 31-multiplier fold over the fields in declaration order, consistent with
        // equals.
        return (((this.coords.hashCode() * 31 + Integer.hashCode(this.color)) * 31 + Integer.hashCode(this.outlineColor)) * 31 + Integer.hashCode(this.passedColor)) * 31 + Integer.hashCode(this.passedOutlineColor);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NMultipartPath(coords=");
        sb.append(this.coords);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", outlineColor=");
        sb.append(this.outlineColor);
        sb.append(", passedColor=");
        sb.append(this.passedColor);
        sb.append(", passedOutlineColor=");
        sb.append(this.passedOutlineColor);
        sb.append(')');
        return sb.toString();
    }
}
