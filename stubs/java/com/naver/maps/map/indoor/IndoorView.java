// Stand-in for the NAVER map SDK's IndoorView: a zone id and level id, compared by value.
package com.naver.maps.map.indoor;

import java.util.Objects;

public final class IndoorView {
    public final String a;
    public final String b;

    public IndoorView(String zoneId, String levelId) {
        this.a = zoneId;
        this.b = levelId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IndoorView && a.equals(((IndoorView) o).a) && b.equals(((IndoorView) o).b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
