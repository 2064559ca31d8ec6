// Stand-in for com.xs.SingEngine, the engine of the speech-evaluation SDK (a cloud scoring
// service, not served). Between start() and stop() it records the microphone (16 kHz mono PCM)
// into <wavPath>/<request_id>.wav; stop() scores that recording against the reference text of the
// start config and hands the result JSON to the listener on the main thread. It recognises no
// speech: each unit of the reference text (a character for "cn." core types, a word otherwise)
// gets an equal share of the recording and scores by how much of that share is voiced, scaled by
// how much voice the whole recording holds against the time the text needs. Silence scores 0.
// cancel() discards the recording and reports nothing.
package com.xs;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.constraint.AudioTypeEnum;
import com.constraint.CoreProvideTypeEnum;
import com.constraint.ResultBody;
import com.xs.impl.AudioErrorCallback;
import com.xs.impl.ResultListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SingEngine {
    private static final int SAMPLE_RATE = 16000;
    private static final int BYTES_PER_MS = SAMPLE_RATE * 2 / 1000;
    /** 20 ms frames; a frame whose RMS reaches VOICED_RMS (16-bit scale) counts as voiced. */
    private static final int FRAME_SAMPLES = SAMPLE_RATE / 50;
    private static final double VOICED_RMS = 500;
    /** Share of voiced frames at which a unit scores full marks. */
    private static final double FULL_VOICED_SHARE = 0.6;
    private static final int CN_UNIT_MS = 300;
    private static final int EN_UNIT_MS = 400;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String wavPath;
    private ResultListener listener;
    private AudioErrorCallback audioErrorCallback;
    private JSONObject startCfg;

    private volatile boolean recording;
    private Thread recorder;
    private ByteArrayOutputStream pcm;
    private String requestId;
    private String coreType;
    private String refText;

    public static SingEngine newInstance(Context context) {
        return new SingEngine();
    }

    public void setWavPath(String path) {
        wavPath = path;
    }

    public void setListener(ResultListener resultListener) {
        listener = resultListener;
    }

    public void setAudioErrorCallback(AudioErrorCallback callback) {
        audioErrorCallback = callback;
    }

    /** Recordings are always WAV. */
    public void setAudioType(AudioTypeEnum type) {
    }

    /** Scoring always happens here. */
    public void setServerType(CoreProvideTypeEnum type) {
    }

    public void setLogLevel(long level) {
    }

    /** No volume is reported. */
    public void disableVolume() {
    }

    /** There is no voice activity detection. */
    public void setOpenVad(boolean open, String resource) {
    }

    public JSONObject buildInitJson(String appId, String appKey) throws JSONException {
        return new JSONObject().put("appId", appId).put("appKey", appKey);
    }

    public void setNewCfg(JSONObject cfg) {
    }

    public void createEngine() {
        post(() -> listener.onReady());
    }

    public void createEngine(String appId) {
        createEngine();
    }

    public JSONObject buildStartJson(String userId, JSONObject request) throws JSONException {
        return new JSONObject().put("userId", userId).put("request", request);
    }

    public void setStartCfg(JSONObject cfg) {
        startCfg = cfg;
    }

    public void start() {
        if (recording) return;
        JSONObject request = startCfg == null ? null : startCfg.optJSONObject("request");
        coreType = request == null ? "" : request.optString("coreType");
        refText = request == null ? "" : request.optString("refText");
        requestId = UUID.randomUUID().toString().replace("-", "");
        pcm = new ByteArrayOutputStream();
        recording = true;
        recorder = new Thread(this::record, "SingEngine-record");
        recorder.start();
        post(() -> listener.onBegin());
    }

    public void stop() {
        if (!endRecording()) return;
        try {
            byte[] data = pcm.toByteArray();
            File wav = new File(wavPath, requestId + ".wav");
            writeWav(data, wav);
            JSONObject result = new JSONObject()
                    .put("request_id", requestId)
                    .put("audioUrl", Uri.fromFile(wav).toString())
                    .put("result", score(data));
            post(() -> {
                listener.onRecordStop();
                listener.onEnd(new ResultBody());
                listener.onResult(result);
            });
        } catch (IOException | JSONException e) {
            post(() -> listener.onResult(null));
        }
    }

    public void cancel() {
        endRecording();
    }

    private boolean endRecording() {
        if (!recording) return false;
        recording = false;
        try {
            recorder.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return true;
    }

    private void record() {
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), FRAME_SAMPLES * 2);
        AudioRecord audio = null;
        try {
            audio = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size * 2);
            audio.startRecording();
        } catch (RuntimeException e) {
            // No microphone, or no permission to use it: the recording stays empty.
            if (audio != null) audio.release();
            post(() -> {
                if (audioErrorCallback != null) audioErrorCallback.onAudioError(AudioRecord.ERROR);
            });
            return;
        }
        byte[] buffer = new byte[size];
        long startedAt = System.nanoTime();
        try {
            while (recording) {
                int read = audio.read(buffer, 0, buffer.length);
                if (read > 0) pcm.write(buffer, 0, read);
                // Keeps to real time where reads return at once instead of waiting for sound.
                long ahead = pcm.size() / BYTES_PER_MS - (System.nanoTime() - startedAt) / 1_000_000;
                if (ahead > 0) Thread.sleep(ahead);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            audio.stop();
            audio.release();
        }
    }

    private JSONObject score(byte[] data) throws JSONException {
        int frames = data.length / 2 / FRAME_SAMPLES;
        boolean[] voiced = new boolean[frames];
        int voicedFrames = 0;
        for (int f = 0; f < frames; f++) {
            double sum = 0;
            for (int i = 0; i < FRAME_SAMPLES; i++) {
                int at = (f * FRAME_SAMPLES + i) * 2;
                short sample = (short) ((data[at] & 0xff) | (data[at + 1] << 8));
                sum += (double) sample * sample;
            }
            voiced[f] = Math.sqrt(sum / FRAME_SAMPLES) >= VOICED_RMS;
            if (voiced[f]) voicedFrames++;
        }
        boolean chinese = coreType.startsWith("cn.");
        List<String> units = units(refText, chinese);
        double needMs = units.size() * (chinese ? CN_UNIT_MS : EN_UNIT_MS);
        double pace = needMs == 0 ? 0 : Math.min(1, voicedFrames * 20 / needMs);
        JSONArray details = new JSONArray();
        double total = 0;
        for (int u = 0; u < units.size(); u++) {
            int from = frames * u / units.size();
            int to = frames * (u + 1) / units.size();
            int count = 0;
            for (int f = from; f < to; f++) if (voiced[f]) count++;
            double share = to > from ? (double) count / (to - from) : 0;
            double unitScore = Math.round(1000 * Math.min(1, share / FULL_VOICED_SHARE) * pace) / 10.0;
            total += unitScore;
            details.put(new JSONObject().put("char", units.get(u)).put("score", unitScore));
        }
        double overall = units.isEmpty() ? 0 : Math.round(10 * total / units.size()) / 10.0;
        return new JSONObject()
                .put("wavetime", (long) data.length / BYTES_PER_MS)
                .put("overall", overall)
                .put("details", details);
    }

    /** The scored units of the text: its characters for Chinese, else its words without end punctuation. */
    private static List<String> units(String text, boolean chinese) {
        List<String> units = new ArrayList<>();
        if (chinese) {
            for (int i = 0; i < text.length(); ) {
                int cp = text.codePointAt(i);
                if (Character.isLetterOrDigit(cp)) units.add(new String(Character.toChars(cp)));
                i += Character.charCount(cp);
            }
        } else {
            for (String word : text.trim().split("\\s+")) {
                word = word.replaceAll("^[^\\p{L}\\p{N}]+|[^\\p{L}\\p{N}]+$", "");
                if (!word.isEmpty()) units.add(word);
            }
        }
        return units;
    }

    private static void writeWav(byte[] data, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{'R', 'I', 'F', 'F'});
            writeInt(out, 36 + data.length);
            out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
            writeInt(out, 16);
            writeShort(out, 1);
            writeShort(out, 1);
            writeInt(out, SAMPLE_RATE);
            writeInt(out, SAMPLE_RATE * 2);
            writeShort(out, 2);
            writeShort(out, 16);
            out.write(new byte[]{'d', 'a', 't', 'a'});
            writeInt(out, data.length);
            out.write(data);
        }
    }

    private static void writeInt(OutputStream out, int value) throws IOException {
        writeShort(out, value & 0xffff);
        writeShort(out, value >>> 16);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >>> 8) & 0xff);
    }

    private void post(Runnable callback) {
        main.post(() -> {
            if (listener != null) callback.run();
        });
    }
}
