/*
 * Thin static wrappers over platform accessibility and window-insets APIs that build collection
 * metadata and toggle system-bar appearance. "Grid" calls describe one column of childrenCount
 * rows, and "List" calls describe one row of childrenCount columns. The set/clear pairs change
 * only their own appearance flag through the mask argument.
 */
package app.compat;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityCompat {
    /**
     * The arguments are row count, column count and hierarchical, so this describes a single
     * column with childrenCount rows that is not hierarchical.
     */
    public static AccessibilityNodeInfo.CollectionInfo createCollectionInfoGrid(int childrenCount) {
        return new AccessibilityNodeInfo.CollectionInfo(childrenCount, 1, false);
    }

    public static AccessibilityNodeInfo.CollectionItemInfo createCollectionItemInfoGrid(int index, boolean heading) {
        // Row index with span 1 in column 0.
        return new AccessibilityNodeInfo.CollectionItemInfo(index, 1, 0, 1, heading);
    }


    /**
     * Passing null removes any previously set insets-animation callback from the view.
     */
    public static void clearWindowInsetsCallback(View view) {
        view.setWindowInsetsAnimationCallback(null);
    }

    public static void setInsets(WindowInsets.Builder builder, int types, Insets insets) {
        builder.setInsets(types, insets);
    }


    public static void setLightStatusBars(WindowInsetsController controller) {
        // The mask limits the change to the light-status-bar flag; the clear method passes 0.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    /**
     * The arguments are row count, column count and hierarchical, so this describes one row with
     * childrenCount columns; for example, 5 gives a 1-by-5 collection.
     */
    public static AccessibilityNodeInfo.CollectionInfo createCollectionInfoList(int childrenCount) {
        return new AccessibilityNodeInfo.CollectionInfo(1, childrenCount, false);
    }

    public static AccessibilityNodeInfo.CollectionItemInfo createCollectionItemInfoList(int index, boolean heading) {
        // Row 0, column index with span 1.
        return new AccessibilityNodeInfo.CollectionItemInfo(0, 1, index, 1, heading);
    }

    /**
     * Appearance 0 under the light-status-bar mask turns only that flag off and leaves the other
     * appearance bits as they are.
     */
    public static void clearLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setLightNavigationBars(WindowInsetsController controller) {
        // The mask limits the change to the light-navigation-bar flag.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
