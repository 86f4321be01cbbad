/*
 * Plays back a recorded CDS file through the CdsAdapterCallback, so CdsMonitor handles the values
 * as if they came from the car. startReplaying opens recording.cds in the CDS folder and posts
 * mReplayRunnable on a Handler. Each run sends the pending recording, reads ahead to the next line
 * that parses, and posts itself again after that line's delta. At the end of the file, the
 * replayer stops and starts again, so playback loops until stopReplaying is called.
 */
package com.sysalio.connected.core.car;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.sysalio.connected.internal.remoting.CdsAdapterCallback;
import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * This class enables the CDS replay modus, where some previously recorded car
 * values are played back.
 */
public class CdsReplayer {
    private static final Logger sLogger = Logger.getLogger("connected.library.cds");
    private final CdsAdapterCallback mCdsAdapterCallback;

    private Handler mHandler;
    private boolean mIsRunning;
    private CdsRecording mRecording;
    private CdsFileReader mFileReader;

    /**
     * Example: lines (delta 0, type 7) and (delta 250, type 9): the first run sends nothing and
     * reads the type 7 line, the next run sends type 7 and waits 250, the third sends type 9; each
     * value therefore goes out its own delta after the previous one.
     */
    private final Runnable mReplayRunnable = new Runnable() {
        @Override
        public void run() {
            sLogger.d("mReplayRunnable: run()");

            if (mRecording != null) {
                sendValue(mRecording.propertyType, mRecording.propertyValue);
            }

            String line = mFileReader.readNextLine();
            while (line != null) {
                // Lines that fromJson rejects, such as the recorder's begin and end lines, give
                // null and are skipped.
                mRecording = CdsRecording.fromJson(line);
                if (mRecording != null) {
                    break;
                }
                line = mFileReader.readNextLine();
            }

            // A non-null line here means the loop broke on a parsed recording, so mRecording is
            // set.
            if (line != null) {
                sLogger.d("mHandler.postAtTime(%d)", mRecording.delta);
                mHandler.postDelayed(mReplayRunnable, mRecording.delta);
            } else {
                // Closing and reopening the file restarts playback from its first line.
                stopReplaying();
                startReplaying();
            }
        }
    };

    /**
     * Creates an instance of the class CdsReplayer.
     *
     * @param context
     *            a reference to the application context (Context).
     * @param cdsAdapterCallback
     *            a reference to the CDS adapter callback.
     */
    public CdsReplayer(Context context, CdsAdapterCallback cdsAdapterCallback) {
        mCdsAdapterCallback = cdsAdapterCallback;
    }

    /**
     * Activates the replay modus.
     *
     * @return <code>true</code> for successful activation, <code>false</code>
     *         otherwise.
     */
    public boolean startReplaying() {
        sLogger.d("startReplaying()");

        mFileReader = new CdsFileReader();
        // The running flag depends only on whether the replay file could be opened.
        mIsRunning = mFileReader.init();

        sLogger.d("mIsRunning=%b", mIsRunning);

        if (mIsRunning) {
            // The Handler binds to the calling thread's Looper, so startReplaying must run on a
            // thread that has one; the loop restart calls it from the runnable on that same
            // thread.
            mHandler = new Handler();
            mHandler.post(mReplayRunnable);
        }

        return mIsRunning;
    }

    /**
     * Deactivates the replay modus.
     */
    public void stopReplaying() {
        if (mHandler != null) {
            // Cancels a pending run so no value is sent after stopping.
            mHandler.removeCallbacks(mReplayRunnable);
        }
        if (mFileReader != null) {
            mFileReader.close();
        }
        mIsRunning = false;
    }

    /**
     * Checks, if the replayer is active.
     *
     * @return <code>true</code> for active replayer, <code>false</code>
     *         otherwise.
     */
    public boolean isRunning() {
        return mIsRunning;
    }

    /**
     * Sends a value to the components.
     *
     * @param type
     *            the cds property.
     * @param value
     *            the cds value.
     */
    private void sendValue(int type, String value) {
        // The type goes out as a decimal string with remotingId 0 and a null name; CdsMonitor
        // parses the string back to the type.
        mCdsAdapterCallback.onPropertyChanged(0, String.valueOf(type), null, value);
    }

    /**
     * Reads a value from the replay file.
     */
    private class CdsFileReader {

        private String mCdsFolder;
        private File mCdsFile;
        private BufferedReader mReader;

        public boolean init() {
            sLogger.d("init()");

            boolean result = false;

            // Unlike the recorder, the fallback folder is only checked for existence, not created,
            // and readable external storage is required.
            if (mCdsFolder == null) {
                if (Environment.getExternalStorageDirectory() != null
                        && Environment.getExternalStorageDirectory().canRead()) {
                    mCdsFolder = "/mnt/sdcard/connected_app/cds/";
                    File file = new File(mCdsFolder);
                    if (!file.exists()) {
                        if (!file.mkdirs()) {
                            mCdsFolder = Environment.getExternalStorageDirectory() + "/connected_app/cds/";
                            file = new File(mCdsFolder);
                            if (!file.exists()) {
                                mCdsFolder = null;
                            }
                        }
                    }
                }
            }

            if (mCdsFolder != null) {
                // Only a file named recording.cds is read, while CdsRecorder writes files with
                // timestamped names.
                mCdsFile = new File(mCdsFolder + "recording.cds");

                if (mCdsFile.exists()) {
                    try {
                        mReader = new BufferedReader(new FileReader(mCdsFile));
                        result = true;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

            return result;
        }

        public String readNextLine() {
            String line = null;
            try {
                // A read error is printed and returns null, which the replay loop treats like the
                // end of the file.
                line = mReader.readLine();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            return line;
        }

        public void close() {
            if (mReader != null) {
                try {
                    mReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
