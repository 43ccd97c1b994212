// Stand-in for the NAVER map SDK's OpenSourceLicenseActivity (one of the map's info screens): an empty screen.
package com.naver.maps.map.app;

import android.app.Activity;

public class OpenSourceLicenseActivity extends Activity {
}
