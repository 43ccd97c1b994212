// Stand-in for Chromium's support-library boundary interface of the WebView statics.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
	boolean isMultiProcessEnabled();
}
