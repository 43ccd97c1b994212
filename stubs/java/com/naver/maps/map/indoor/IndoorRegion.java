// Stand-in for the NAVER map SDK's IndoorRegion: its zones a.
package com.naver.maps.map.indoor;

public final class IndoorRegion {
    public final IndoorZone[] a;

    public IndoorRegion(IndoorZone[] zones) {
        this.a = zones;
    }
}
