/*
 * Maps an input to a value chosen by kind. Kinds 0 to 5 bind a p3.c_2 object into a one-argument
 * MapSetterReference, kinds 6 and 7 scale a number by the system display density into a rounded
 * Integer, and kind 8 tests an options object. Higher kinds return null. No state is held beyond
 * kind, so one instance can serve any number of calls.
 */
package app.map;

import android.content.res.Resources;

import n5.l_2;

import z4.a1_2;
import z4.r0_2;
import z4.w0_2;

public final class OptionMapper implements l_2 {

    /**
     * Fixed at construction. Any value above 11 takes the default branch, which, like kinds 9 to
     * 11, returns null.
     */
    public final int kind;

    public OptionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object g(Object obj) {
        switch (this.kind) {
            case 0 -> {
                p3.c_2 view = (p3.c_2) obj;
                view.getClass();
                // Arity 1 and kind 3 make the returned reference call n on this view. The name and
                // signature strings only go to the base class, because MapSetterReference chooses
                // the method by kind alone.
                return new MapSetterReference(1, view, p3.c_2.class, "setRotationGesturesEnable",
                        "setRotationGesturesEnable(Ljava/lang/Object;)V", 0, 0, 3);
            }
            case 1 -> {
                p3.c_2 view = (p3.c_2) obj;
                view.getClass();
                return new MapSetterReference(1, view, p3.c_2.class, "setScrollGesturesEnable",
                        "setScrollGesturesEnable(Ljava/lang/Object;)V", 0, 0, 4);
            }
            case 2 -> {
                p3.c_2 view = (p3.c_2) obj;
                view.getClass();
                return new MapSetterReference(1, view, p3.c_2.class, "setTiltGesturesEnable",
                        "setTiltGesturesEnable(Ljava/lang/Object;)V", 0, 0, 5);
            }
            case 3 -> {
                p3.c_2 view = (p3.c_2) obj;
                view.getClass();
                return new MapSetterReference(1, view, p3.c_2.class, "setZoomGesturesEnable",
                        "setZoomGesturesEnable(Ljava/lang/Object;)V", 0, 0, 6);
            }
            case 4 -> {
                p3.c_2 view = (p3.c_2) obj;
                view.getClass();
                return new MapSetterReference(1, view, p3.c_2.class, "setStopGesturesEnable",
                        "setStopGesturesEnable(Ljava/lang/Object;)V", 0, 0, 7);
            }
            case 5 -> {
                p3.c_2 view = (p3.c_2) obj;
                view.getClass();
                return new MapSetterReference(1, view, p3.c_2.class, "setScrollGesturesFriction",
                        "setScrollGesturesFriction(Ljava/lang/Object;)V", 0, 0, 8);
            }
            case 6 -> {
                // Scales the value by the display density and rounds it, clamped to the int range.
                obj.getClass();
                // Integer input is widened through intValue. Any other non-null type is cast to
                // Double, so a Long or Float input throws ClassCastException.
                double value = obj instanceof Integer ? ((Number) obj).intValue()
                        : ((Double) obj).doubleValue();
                float displayDensity = Resources.getSystem().getDisplayMetrics().density;
                // With zero density the call logs and returns null rather than a scaled value.
                if (displayDensity == 0.0f) {
                    a5.c_2.g("getDisplayDensity Failed");
                    return null;
                }
                double d = value * displayDensity;
                Integer result;
                if (Double.isNaN(d)) {
                    j1.c_2.l("Cannot round NaN value.");
                    result = null;
                } else {
                    // Values beyond the int range saturate instead of wrapping. With density 2.75,
                    // an input of 10 gives 27.5, which Math.round turns into 28. An input of 1e9
                    // gives 2.75e9, which returns Integer.MAX_VALUE.
                    result = d > 2.147483647E9d ? Integer.MAX_VALUE
                            : d < -2.147483648E9d ? Integer.MIN_VALUE
                            : Integer.valueOf((int) Math.round(d));
                }
                return result;
            }
            case 7 -> {
                obj.getClass();
                // This is the same conversion as kind 6, step for step, so keep the two cases in
                // step when changing either.
                double value = obj instanceof Integer ? ((Number) obj).intValue()
                        : ((Double) obj).doubleValue();
                float displayDensity = Resources.getSystem().getDisplayMetrics().density;
                if (displayDensity == 0.0f) {
                    a5.c_2.g("getDisplayDensity Failed");
                    return null;
                }
                double d = value * displayDensity;
                Integer result;
                if (Double.isNaN(d)) {
                    j1.c_2.l("Cannot round NaN value.");
                    result = null;
                } else {
                    result = d > 2.147483647E9d ? Integer.MAX_VALUE
                            : d < -2.147483648E9d ? Integer.MIN_VALUE
                            : Integer.valueOf((int) Math.round(d));
                }
                return result;
            }
            case 8 -> {
                z3.b_2 options = (z3.b_2) obj;
                options.getClass();
                // Returns a Boolean that is false only when the option's a field equals
                // LOCATION_OVERLAY. A null argument throws at getClass first.
                return options.a != w3.b_2.LOCATION_OVERLAY;
            }
            case 9 -> {
                b5.e_2 action = (b5.e_2) obj;
                // Kinds 9 to 12 cast the argument, so a value that is not a b5.e_2 throws
                // ClassCastException. Otherwise they return null for any input.
                return null;
            }
            case 10 -> {
                b5.e_2 action = (b5.e_2) obj;
                int i = r0_2.h;
                return null;
            }
            case 11 -> {
                b5.e_2 action = (b5.e_2) obj;
                int i = w0_2.c;
                return null;
            }
            default -> {
                b5.e_2 action = (b5.e_2) obj;
                int i = a1_2.i;
                return null;
            }
        }
    }
}
