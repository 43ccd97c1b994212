// Stand-in for AndroidX's SupportMenu: the menu type of AppCompat's own action modes.
package k;

import android.view.Menu;

public interface m_2 extends Menu {
}
