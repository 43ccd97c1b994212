/*
 * Text-to-speech progress callbacks that ignore starts and post both finishes and either error
 * form to the main thread as the same kind 4 task, so completion and failure are handled alike.
 */
package app.teldelix;

import android.speech.tts.UtteranceProgressListener;

import androidx.lifecycle.PostedTask;

// Hands every finished or failed utterance back to the main thread.
public final class UtteranceListener extends UtteranceProgressListener {
    @Override
    public final void onStart(String id) {}

    @Override
    public final void onDone(final String id) {
        // The posted task carries the utterance id.
        AlertVoice.mainHandler.post(new PostedTask(4, id));
    }

    @Override
    public final void onError(final String id) {
        AlertVoice.mainHandler.post(new PostedTask(4, id));
    }

    @Override
    public final void onError(final String id, int errorCode) {
        AlertVoice.mainHandler.post(new PostedTask(4, id));
    }
}
