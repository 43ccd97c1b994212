// Stand-in for EmojiCompat's text watcher of an EditText. Emoji are drawn by the system font here,
// so a change needs no processing.
package s0;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class j_2 implements TextWatcher {
    public j_2(EditText editText) {
    }

    @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) { }
    @Override public void onTextChanged(CharSequence text, int start, int before, int count) { }
    @Override public void afterTextChanged(Editable text) { }
}
