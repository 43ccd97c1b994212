// Stand-in for the NAVER map SDK's camera-idle listener.
package com.naver.maps.map;

public interface b_2 {
    void b();
}
