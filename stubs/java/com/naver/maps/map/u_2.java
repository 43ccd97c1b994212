// Stand-in for the NAVER map SDK's listener of the indoor level selection.
package com.naver.maps.map;

import selection.IndexedSelection;

public interface u_2 {
    void a(IndexedSelection selection);
}
