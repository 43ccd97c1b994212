// Stand-in for the NAVER map SDK's OverlayImage: the image file, or the asset path, it comes from.
package com.naver.maps.map.overlay;

import java.io.File;

public final class e_2 {
    public final File file;
    public final String assetPath;

    public e_2(File file) {
        this.file = file;
        this.assetPath = null;
    }

    public e_2(String assetPath) {
        this.file = null;
        this.assetPath = assetPath;
    }
}
