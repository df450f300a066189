/*
 * Replaces the Audio library's Beeper (anywheresoftware.b4a.audio.Beeper), written from its callers
 * in this app: a sine tone of the given length and frequency, played through android.media.AudioTrack.
 */
package anywheresoftware.b4a.audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

public class Beeper {
    private static final int RATE = 22050;
    private short[] samples;
    private int duration;

    /** Makes the tone: duration in milliseconds, frequency in Hz. */
    public void Initialize(int duration, int frequency) {
        this.duration = duration;
        int n = Math.max(1, (int) ((long) RATE * duration / 1000));
        samples = new short[n];
        int fade = Math.min(n / 2, RATE / 200); // 5 ms ramps avoid clicks at both ends
        for (int i = 0; i < n; i++) {
            double v = Math.sin(2 * Math.PI * frequency * i / RATE);
            double env = 1.0;
            if (fade > 0 && i < fade)
                env = (double) i / fade;
            else if (fade > 0 && i >= n - fade)
                env = (double) (n - 1 - i) / fade;
            samples[i] = (short) (v * env * Short.MAX_VALUE * 0.8);
        }
    }

    /** Plays the tone once; the track is released when the tone has ended. */
    public void Beep() {
        int bytes = Math.max(samples.length * 2, AudioTrack.getMinBufferSize(RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT));
        final AudioTrack track = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                .setAudioFormat(new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setSampleRate(RATE).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                .setTransferMode(AudioTrack.MODE_STREAM).setBufferSizeInBytes(bytes).build();
        track.play();
        // the buffer holds the whole tone, so this write does not wait for the playing; the samples
        // go as 16-bit little-endian PCM bytes
        byte[] pcm = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            pcm[2 * i] = (byte) samples[i];
            pcm[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        track.write(pcm, 0, pcm.length);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                track.stop();
                track.release();
            }
        }, duration + 200);
    }
}
