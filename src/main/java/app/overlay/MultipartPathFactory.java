package app.overlay;

import app.collections.ListUtils;
import app.color.ColorValues;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MultipartPathFactory {
    /**
     * Reads keys coords, color, outlineColor, passedColor and passedOutlineColor; each coord is a
     * map whose lat and lng must be Doubles.
     */
    public static NMultipartPath fromMap(Object obj) {
        Map map = (Map) obj;

        Object obj_coords = map.get("coords");
        // getClass() throws NullPointerException if the key is absent or null, before the cast is
        // reached.
        obj_coords.getClass();
        Iterable iterable_coords = (List) obj_coords;

        List list = new ArrayList(ListUtils.sizeOrDefault(iterable_coords));
        for (Object obj_coord : iterable_coords) {
            obj_coord.getClass();
            Map map_coord = (Map) obj_coord;
            Object invalidLatLng = LatLng.INVALID;
            Object obj_latitude = map_coord.get("lat");
            obj_latitude.getClass();
            // The cast throws ClassCastException for a non-Double number, such as an Integer 37.
            double latitude = (Double) obj_latitude;

            Object obj_longitude = map_coord.get("lng");
            obj_longitude.getClass();
            double longitude = (Double) obj_longitude;


            LatLng point = new LatLng(latitude, longitude);
            list.add(point);
        }

        Object obj_color = map.get("color");
        obj_color.getClass();
        int color = ColorValues.toColorInt(obj_color);

        Object obj_outlineColor = map.get("outlineColor");
        obj_outlineColor.getClass();
        int outlineColor = ColorValues.toColorInt(obj_outlineColor);

        Object obj_passedColor = map.get("passedColor");
        obj_passedColor.getClass();
        int passedColor = ColorValues.toColorInt(obj_passedColor);

        Object obj_passedOutlineColor = map.get("passedOutlineColor");
        obj_passedOutlineColor.getClass();
        int passedOutlineColor = ColorValues.toColorInt(obj_passedOutlineColor);

        return new NMultipartPath(list, color, outlineColor, passedColor, passedOutlineColor);
    }
}
