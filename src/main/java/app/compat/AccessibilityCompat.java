package app.compat;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityCompat {
    /**
     * childrenCount rows by one column, not hierarchical.
     */
    public static AccessibilityNodeInfo.CollectionInfo createCollectionInfoGrid(int childrenCount) {
        return new AccessibilityNodeInfo.CollectionInfo(childrenCount, 1, false);
    }

    public static AccessibilityNodeInfo.CollectionItemInfo createCollectionItemInfoGrid(int index, boolean expanded) {
        // Row index with span 1 in column 0; expanded is passed as the heading flag.
        return new AccessibilityNodeInfo.CollectionItemInfo(index, 1, 0, 1, expanded);
    }


    public static void clearWindowInsetsCallback(View view) {
        view.setWindowInsetsAnimationCallback(null);
    }

    public static void setInsets(WindowInsets.Builder builder, int types, Insets insets) {
        builder.setInsets(types, insets);
    }


    public static void setLightStatusBars(WindowInsetsController whichOne) {
        // Mask 8 limits the change to the light-status-bar flag; value 8 sets it, and the clear
        // method passes 0.
        whichOne.setSystemBarsAppearance(8, 8);
    }

    public static AccessibilityNodeInfo.CollectionInfo createCollectionInfoList(int childrenCount) {
        // One row by childrenCount columns, not hierarchical.
        return new AccessibilityNodeInfo.CollectionInfo(1, childrenCount, false);
    }

    public static AccessibilityNodeInfo.CollectionItemInfo createCollectionItemInfoList(int index, boolean expanded) {
        // Row 0, column index with span 1; expanded is passed as the heading flag.
        return new AccessibilityNodeInfo.CollectionItemInfo(0, 1, index, 1, expanded);
    }

    public static void clearLightStatusBars(WindowInsetsController whichOne) {
        whichOne.setSystemBarsAppearance(0, 8);
    }

    public static void setLightNavigationBars(WindowInsetsController whichOne) {
        // Mask 16 limits the change to the light-navigation-bar flag; 16 sets it, 0 clears it.
        whichOne.setSystemBarsAppearance(16, 16);
    }

    public static void clearLightNavigationBars(WindowInsetsController whichOne) {
        whichOne.setSystemBarsAppearance(0, 16);
    }
}
