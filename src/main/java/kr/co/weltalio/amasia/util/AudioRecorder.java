package kr.co.weltalio.amasia.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records microphone audio into a file in the app's private "media" directory and can delete that
 * file. The constructor fixes the path. startRecording creates and starts a new recorder, and
 * stopRecording stops it, releases it and clears the reference.
 */
public class AudioRecorder {

    private MediaRecorder recorder = null;
    private MediaPlayer player = null;

    private String filePath = null;

    public AudioRecorder(Context context, String fileName) {
        ContextWrapper cw = new ContextWrapper(context);

        // getDir creates the directory if it does not exist yet.
        filePath = cw.getDir("media", Context.MODE_PRIVATE).getAbsolutePath();
        filePath += "/" + fileName;
    }

    public void deleteRecording() {
        if (filePath != null) {
            new File(filePath).delete();
        }
    }

    public String getFilePath() {
        return filePath;
    }

    public void startRecording() {
        recorder = new MediaRecorder();
        // The setters run in the order MediaRecorder's state machine requires: source, then
        // format, then output file and encoder, all before prepare.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setOutputFile(filePath);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // 48 kbit/s AAC at a 16 kHz sampling rate.
        recorder.setAudioEncodingBitRate(48000);
        recorder.setAudioSamplingRate(16000);

        try {
            recorder.prepare();
        } catch (IOException e) {
        }

        recorder.start();
    }

    public void stopRecording() {
        if (recorder != null) {
            try {
                // stop throws a RuntimeException when no valid audio was captured, for example
                // when it is called right after start. Catching it lets release still run and the
                // field reset to null, which makes a repeated stopRecording call do nothing.
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
    }

}
