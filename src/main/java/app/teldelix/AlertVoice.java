/*
 * Holds the shared state for spoken alert guidance: the voice clips and their sentences, speech
 * audio attributes with alarm usage, a main-thread handler, and the current voice player, listener
 * and generation counter that AlertNotifier.cancel resets.
 */
package app.teldelix;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

public final class AlertVoice {
    // Voice clip files with the sentence each one speaks.
    private static final List<VoiceClip> VOICE_CLIPS = Arrays.asList(new VoiceClip[]{
            new VoiceClip("take_cover.mp3", "탁자 밑으로 들어가 머리를 보호하세요"),
            new VoiceClip("protect_in_place.mp3", "그 자리에서 머리를 보호하세요"),
            new VoiceClip("after_shaking.mp3", "흔들림이 멈추면 계단으로 대피하세요"),
    });
    /**
     * Alarm usage routes the speech the same way as the siren's alarm attributes.
     */
    private static final AudioAttributes voiceAttributes = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final UtteranceListener progressListener = new UtteranceListener();
    /**
     * Incremented by AlertNotifier.cancel on each cancel.
     */
    public static int generation;
    public static MediaPlayer voicePlayer;
    public static Pair voiceListener;
}
