// Stand-in for the NAVER map SDK's IndoorZone: its levels c.
package com.naver.maps.map.indoor;

public final class IndoorZone {
    public final IndoorLevel[] c;

    public IndoorZone(IndoorLevel[] levels) {
        this.c = levels;
    }
}
