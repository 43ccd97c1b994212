// Stand-in for the Flutter engine's character combiner: a dead key's accent is kept and applied to
// the next character, as KeyCharacterMap.getDeadChar combines them.
package d6;

import android.view.KeyCharacterMap;

public final class h_2 {
    private int combiningCharacter;

    public Character a(int codePoint) {
        char character = (char) codePoint;
        if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            int accent = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
            combiningCharacter = combiningCharacter != 0 ? KeyCharacterMap.getDeadChar(combiningCharacter, accent) : accent;
        } else if (combiningCharacter != 0) {
            int combined = KeyCharacterMap.getDeadChar(combiningCharacter, codePoint);
            if (combined > 0) {
                character = (char) combined;
            }
            combiningCharacter = 0;
        }
        return character;
    }
}
