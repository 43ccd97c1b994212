// Stand-in for the NAVER map SDK's map object (no renderer): only its indoor manager g.
package com.naver.maps.map;

public class NaverMap {
    public final l0_2 g = new l0_2();
}
