// Stand-in for AndroidX's PackageInfoCompat: the long version code of a package (API 28+).
package packageinfo;

import android.content.pm.PackageInfo;

public final class PackageVersions {
	public static long getLongVersionCode(PackageInfo info) {
		return info.getLongVersionCode();
	}
}
