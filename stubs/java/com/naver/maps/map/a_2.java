// Stand-in for the NAVER map SDK's camera-change listener.
package com.naver.maps.map;

public interface a_2 {
    void a();
}
