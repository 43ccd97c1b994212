package androidx.lifecycle;

import java.net.HttpURLConnection;

import app.teldelix.AlertVoice;

import kotlin.Pair;

/** One Runnable for jobs posted to a handler; kind says what target is. */
public final class PostedTask implements Runnable {
    // 4: an utterance id that finished on the speech engine, 5: a connection to cut
    public final int kind;
    public final Object target;

    public PostedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                // The voice listener waits for one utterance id; only that id releases it.
                Pair listener = AlertVoice.voiceListener;
                if (listener != null && this.target.equals(listener.getFirst())) {
                    AlertVoice.voiceListener = null;
                    ((Runnable) listener.getSecond()).run();
                }
                return;
            default:
                ((HttpURLConnection) this.target).disconnect();
        }
    }
}
