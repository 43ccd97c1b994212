/*
 * Feature check with three modes, built on FeatureCheck's own test. Mode 0 also requires the
 * current WebView package to have a version code at or above a fixed threshold; it finds the
 * package through WebView on API 26 and up, and through WebViewPackageLookup before that. Mode 1,
 * when the MULTI_PROCESS feature string is present, returns the provider statics'
 * isMultiProcessEnabled, and throws if FeatureRegistry.multiProcessFeature is unsupported. Any
 * other mode returns the base result only when MULTI_PROFILE is listed. Every remaining path
 * returns false.
 */
package app.webview;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import featuresupport.FeatureStrings;

import java.lang.reflect.InvocationTargetException;

import packageinfo.PackageVersions;

import webviewpackage.WebViewPackageLookup;

public final class MultiProcessFeatureChecker extends FeatureCheck {
	public final int mode;

	public MultiProcessFeatureChecker(int mode, String name, String internalName) {
		super(2, name, internalName);
		this.mode = mode;
	}

	@Override
	public final boolean isSupported() {
		boolean supported = false;

		switch (this.mode) {
			case 0:
				if (super.isSupported()) {
					// reading the field makes sure the lookup class is initialized
					int loadMarker = WebViewPackageLookup.loadMarker;
					boolean versionOk = false;
					PackageInfo pkg = null;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						pkg = WebView.getCurrentWebViewPackage();
					} else {
						try {
							// If the reflective lookup fails in any of the four caught ways, pkg
							// stays null and mode 0 reports false.
							pkg = WebViewPackageLookup.loadCurrentWebViewPackage();
						} catch (ClassNotFoundException e) {
							// ignore
						} catch (IllegalAccessException e) {
							// ignore
						} catch (InvocationTargetException e) {
							// ignore
						} catch (NoSuchMethodException e) {
							// ignore
						}
					}

					if (pkg != null) {
						// API 28 and up read the long version code; earlier releases read the int
						// versionCode field, widened to long.
						long versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? PackageVersions.getLongVersionCode(pkg) : pkg.versionCode;
						if (versionCode >= 636700000L) {
							versionOk = true;
						}
					}

					supported = versionOk;
				}
				break;
			case 1:
				if (super.isSupported()) {
					if (FeatureStrings.containsFeature("MULTI_PROCESS")) {
						// reading the field makes sure the lookup class is initialized
						int loadMarker = WebViewPackageLookup.loadMarker;
						if (!FeatureRegistry.multiProcessFeature.isSupported()) {
							throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
						}
						return WebViewProviderLoader.providerFactory.getStatics().isMultiProcessEnabled();
					}
				}
				break;
			default:
				if (FeatureStrings.containsFeature("MULTI_PROFILE")) {
					return super.isSupported();
				}
		}
		return supported;
	}
}
