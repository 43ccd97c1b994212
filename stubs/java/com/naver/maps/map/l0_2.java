// Stand-in for the NAVER map SDK's indoor manager: e is the indoor region on screen, f the level
// shown in it (zone and level index), g a view asked for that the region did not have.
package com.naver.maps.map;

import com.naver.maps.map.indoor.IndoorRegion;
import com.naver.maps.map.indoor.IndoorView;

import selection.IndexedSelection;

public class l0_2 {
    public IndoorRegion e;
    public IndexedSelection f;
    public IndoorView g;

    /** The region's zone and level that show view, or null. */
    public static IndexedSelection a(IndoorRegion region, IndoorView view) {
        for (int zone = 0; zone < region.a.length; zone++) {
            for (int level = 0; level < region.a[zone].c.length; level++) {
                if (view.equals(region.a[zone].c[level].b)) {
                    return new IndexedSelection(region, zone, level);
                }
            }
        }
        return null;
    }

    /** Shows the selected level. */
    public void b(IndexedSelection selection) {
        this.f = selection;
    }
}
