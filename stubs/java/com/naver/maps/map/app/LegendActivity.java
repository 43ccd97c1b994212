// Stand-in for the NAVER map SDK's LegendActivity (one of the map's info screens): an empty screen.
package com.naver.maps.map.app;

import android.app.Activity;

public class LegendActivity extends Activity {
}
