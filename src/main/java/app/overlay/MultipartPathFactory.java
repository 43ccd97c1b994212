/*
 * Builds an NMultipartPath from a loosely typed map, such as decoded channel arguments. It reads
 * "coords" as a list of lat/lng maps and converts four colour entries with ColorValues. A missing
 * key or null value throws NullPointerException, and a wrong type throws ClassCastException, so no
 * partial path is returned.
 */
package app.overlay;

import app.collections.ListUtils;
import app.color.ColorValues;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MultipartPathFactory {
    public static NMultipartPath fromMap(Object obj) {
        Map map = (Map) obj;

        Object rawCoords = map.get("coords");
        // getClass() is called only to throw NullPointerException early when the key is absent.
        rawCoords.getClass();
        Iterable coords = (List) rawCoords;

        List list = new ArrayList(ListUtils.sizeOrDefault(coords));
        for (Object rawCoord : coords) {
            rawCoord.getClass();
            Map coord = (Map) rawCoord;
            Object rawLat = coord.get("lat");
            rawLat.getClass();
            // The cast requires a boxed Double, so an integer value such as 37 instead of 37.0
            // throws ClassCastException.
            double latitude = (Double) rawLat;

            Object rawLng = coord.get("lng");
            rawLng.getClass();
            double longitude = (Double) rawLng;

            LatLng point = new LatLng(latitude, longitude);
            // Points keep the order of the input list.
            list.add(point);
        }

        Object rawColor = map.get("color");
        rawColor.getClass();
        // All four colours are required, and each is checked before it is converted.
        int color = ColorValues.toColorInt(rawColor);

        Object rawOutlineColor = map.get("outlineColor");
        rawOutlineColor.getClass();
        int outlineColor = ColorValues.toColorInt(rawOutlineColor);

        Object rawPassedColor = map.get("passedColor");
        rawPassedColor.getClass();
        int passedColor = ColorValues.toColorInt(rawPassedColor);

        Object rawPassedOutlineColor = map.get("passedOutlineColor");
        rawPassedOutlineColor.getClass();
        int passedOutlineColor = ColorValues.toColorInt(rawPassedOutlineColor);

        return new NMultipartPath(list, color, outlineColor, passedColor, passedOutlineColor);
    }
}
