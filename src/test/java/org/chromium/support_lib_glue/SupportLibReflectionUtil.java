/*
 * The factory's handler answers getSupportedFeatures with the current features array, getStatics
 * with a handler returning multiProcessEnabled for every call, and any other method with
 * converter, which returns null.
 */
package org.chromium.support_lib_glue;

import java.lang.reflect.InvocationHandler;

// Plays the support-library glue of a WebView APK.
public final class SupportLibReflectionUtil {
    public static String[] features = {};
    public static boolean multiProcessEnabled;
    public static final InvocationHandler converter = (proxy, method, args) -> null;

    public static InvocationHandler createWebViewProviderFactory() {
        return (proxy, method, args) -> switch (method.getName()) {
            case "getSupportedFeatures" -> features;
            case "getStatics" -> (InvocationHandler) (p, m, a) -> multiProcessEnabled;
            default -> converter;
        };
    }
}
