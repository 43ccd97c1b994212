/*
 * Immutable caption settings for a map overlay, passed field by field to setter callbacks. applyTo
 * hands over text, size, colours and zoom range as they are. It converts only the requested width
 * into whole pixels using the system display density. Equality and hashing cover every field, with
 * floating values compared bitwise through Float.compare and Double.compare.
 */
package app.overlay;

import android.content.res.Resources;

import app.report.FailureReporter;

import java.util.function.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class NOverlayCaption {
    public final int color;
    public final int haloColor;
    public final double maxZoom;
    public final double minZoom;
    public final double requestWidth;
    public final String text;
    public final float textSize;

    public NOverlayCaption(String text, float textSize, int color, int haloColor, double minZoom, double maxZoom, double requestWidth) {
        // Rejects a null text at construction, so later text.hashCode() cannot fail.
        text.getClass();
        this.text = text;
        this.textSize = textSize;
        this.color = color;
        this.haloColor = haloColor;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.requestWidth = requestWidth;
    }

    /**
     * The callbacks run in a fixed order. The width callback runs last and may not run at all:
     * when density is 0 or the product is NaN, a failure is reported instead and the other six
     * values have already been written.
     */
    public final void applyTo(Consumer writeText, Consumer writeTextSize, Consumer writeColor, Consumer writeHaloColor, Consumer writeMinZoom, Consumer writeMaxZoom, Consumer writeWidth) {
        writeText.accept(this.text);

        writeTextSize.accept(this.textSize);
        writeColor.accept(this.color);
        writeHaloColor.accept(this.haloColor);
        writeMinZoom.accept(this.minZoom);
        writeMaxZoom.accept(this.maxZoom);

        // Scale the requested width by the display density and round it, clamped to the int range.
        float density = Resources.getSystem().getDisplayMetrics().density;
        if (density != 0.0F) {
            double width = this.requestWidth * density;
            if (!Double.isNaN(width)) {
                // With requestWidth 10 and density 2.625, width is 26.25 and 26 is written. Values
                // past the int range are clamped, because a plain cast of a large long would wrap.
                writeWidth.accept(width > 2.147483647E09 ? Integer.MAX_VALUE
                        : width < -2.147483648E09 ? Integer.MIN_VALUE : (int) Math.round(width));
                return;
            }
            // NaN comes from a NaN requestWidth, since a density of 0 was already excluded.
            FailureReporter.report("Cannot round NaN value.");
            return;
        }
        FailureReporter.report("getDisplayDensity Failed");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NOverlayCaption)) {
            return false;
        }
        NOverlayCaption nOverlayCaption = (NOverlayCaption) obj;
        if (!Intrinsics.areEqual(this.text, nOverlayCaption.text)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator.
        if (Float.compare(this.textSize, nOverlayCaption.textSize) != 0 || this.color != nOverlayCaption.color || this.haloColor != nOverlayCaption.haloColor) {
            return false;
        }
        if (Double.compare(this.minZoom, nOverlayCaption.minZoom) != 0) {
            return false;
        }
        return Double.compare(this.maxZoom, nOverlayCaption.maxZoom) == 0 && Double.compare(this.requestWidth, nOverlayCaption.requestWidth) == 0;
    }

    @Override
    public final int hashCode() {
        // Hash is folded in the same field order that equals checks.
        return (((((this.text.hashCode() * 31 + Float.hashCode(this.textSize)) * 31 + Integer.hashCode(this.color)) * 31 + Integer.hashCode(this.haloColor)) * 31 + Double.hashCode(this.minZoom)) * 31 + Double.hashCode(this.maxZoom)) * 31 + Double.hashCode(this.requestWidth);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NOverlayCaption(text=");
        sb.append(this.text);
        sb.append(", textSize=");
        sb.append(this.textSize);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", haloColor=");
        sb.append(this.haloColor);
        sb.append(", minZoom=");
        sb.append(this.minZoom);
        sb.append(", maxZoom=");
        sb.append(this.maxZoom);
        sb.append(", requestWidth=");
        sb.append(this.requestWidth);
        sb.append(')');
        return sb.toString();
    }
}
