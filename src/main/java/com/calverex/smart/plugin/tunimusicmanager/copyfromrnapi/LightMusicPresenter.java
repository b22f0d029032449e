package com.calverex.smart.plugin.tunimusicmanager.copyfromrnapi;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

/**
 * Turns what the microphone hears into light colours: every sample of a tenth of a second gives
 * its loudness (0 to 100) as the colour's brightness, while the hue moves on with each sample. The
 * colours reach the listener on the main thread.
 */
public class LightMusicPresenter {
    private static final int SAMPLE_RATE = 8000;
    private static final int SAMPLES_PER_COLOUR = SAMPLE_RATE / 10;
    private static final int HUE_STEP = 24;

    private final IMusicRgbListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean recording;
    private AudioRecord audioRecord;
    private Thread recordThread;

    public LightMusicPresenter(Context context, IMusicRgbListener listener) {
        this.listener = listener;
    }

    /** Starts listening (once; a second start keeps the first); the callback runs once it listens. */
    public synchronized void startVoice(Callback callback) {
        if (!recording) {
            int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT), SAMPLES_PER_COLOUR * 2);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
            recording = true;
            AudioRecord record = audioRecord;
            recordThread = new Thread(() -> listen(record), "LightMusic");
            recordThread.start();
        }
        callback.invoke();
    }

    /** Stops listening; the callback runs once the microphone is released. */
    public void stopVoice(Callback callback) {
        release();
        callback.invoke();
    }

    public void onDestroy() {
        release();
    }

    private void listen(AudioRecord record) {
        short[] samples = new short[SAMPLES_PER_COLOUR];
        int index = 0;
        while (recording) {
            int read = record.read(samples, 0, samples.length);
            if (read <= 0) continue;
            int level = level(samples, read);
            int colour = Color.HSVToColor(new float[]{(index * HUE_STEP) % 360, 1f, Math.max(level, 1) / 100f});
            int sample = index++;
            mainHandler.post(() -> {
                if (recording) {
                    listener.onMusicRgbChange(Color.red(colour), Color.green(colour), Color.blue(colour), 0, 0, level, sample);
                }
            });
        }
    }

    /** Loudness of the samples in decibels over one step of 16-bit sound, 0 to 100. */
    static int level(short[] samples, int count) {
        double sum = 0;
        for (int i = 0; i < count; i++) sum += (double) samples[i] * samples[i];
        double rms = Math.sqrt(sum / count);
        if (rms < 1) return 0;
        return (int) Math.min(100, Math.round(20 * Math.log10(rms) * 100 / 90.3));
    }

    private synchronized void release() {
        recording = false;
        if (recordThread != null) {
            try {
                recordThread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            recordThread = null;
        }
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }
}
