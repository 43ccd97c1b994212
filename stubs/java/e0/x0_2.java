// Stand-in for AndroidX's ViewPropertyAnimatorListener: told when a view's animation ends.
package e0;

import android.view.View;

public interface x0_2 {
    void onAnimationEnd(View view);
}
