/*
 * Shows a full-screen lock layout whose progress bar follows the accessory connection state
 * reported to onAccessoryStateChange. Each new state name maps to a fixed percentage, and
 * setProgressBar turns that value into the bar position, the status text and the note's
 * visibility. The views are only looked up in onCreate, so setProgressBar does nothing until then.
 * In debug mode an extra button writes numbered marker lines to the log.
 */
package com.sysalio.connected.base.ui.main;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sysalio.connected.Connected;
import com.sysalio.connected.base.R;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.ui.BaseLockActivity;

/**
 * Lock screen that shows the progress of the accessory connection.
 * 
 */
public class LockActivity extends BaseLockActivity {

    /**
     * The {@link Logger} instance.
     */
    protected static final Logger sLogger = Logger.getLogger("connected.base.main");
    
    /**
     * Assigned in onCreate; while any of these three is still null, setProgressBar returns without
     * doing anything.
     */
    private TextView mTextConnectionStatus;
    private TextView mTextConnectionNote;
    private ProgressBar mProgressBar;
    
    /**
     * Last state handled. It starts as null, so the first non-null state is always applied.
     */
    private String mCurrentState;
    
    /**
     * Static, so marker numbers keep counting across new instances of this activity in the same
     * process.
     */
    private static int sMarkerId = 0;
    
    private Button mDebugMarkerButton;

    @Override
    protected void onAccessoryStateChange(final String state,
            final String mode) {
       
        // Compared ignoring case, so "WORKING" followed by "working" is treated as a repeat and
        // leaves the bar alone. A null state is skipped here but is still passed on to super
        // below.
        if (state != null && !state.equalsIgnoreCase(mCurrentState)) {
            mCurrentState = state;
            
            if ("INITIAL".equalsIgnoreCase(state)) {
                setProgressBar(10);
            } else if ("SESSION_INIT_BYTES_SEND"
                    .equalsIgnoreCase(state)) {
                setProgressBar(30);
            } else if ("GOT_HANDSHAKE"
                    .equalsIgnoreCase(state)) {
                setProgressBar(50);
            } else if ("SELECT_PROTOCOL"
                    .equalsIgnoreCase(state)) {
                setProgressBar(70);
            } else if ("ATTACHED".equalsIgnoreCase(state)) {
                setProgressBar(90);
            } else if ("WORKING".equalsIgnoreCase(state)) {
                // 100 shows "connected" only if the bar's maximum is 100, the ProgressBar default
                // unless the layout sets another value, because setProgressBar checks for exact
                // equality with the maximum.
                setProgressBar(100);
            }else {
                // Any state name not listed puts the bar back to 0 and the status back to
                // "connecting".
                setProgressBar(0);
            }
        }

        // Called for every update, including repeated and null states, so the base class sees
        // every change.
        super.onAccessoryStateChange(state, mode);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, otherwise Android throws at
        // runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.connected_base_lock);
        
        mProgressBar = (ProgressBar) findViewById(R.id.connected_base_lock_progress);
        mTextConnectionStatus = (TextView) findViewById(R.id.connected_base_lock_connection_status);
        mTextConnectionNote = (TextView) findViewById(R.id.connected_base_lock_connection_note);
        
        if (Connected.isDebug()) {
            mDebugMarkerButton = (Button) findViewById(R.id.debug_info_button);
            mDebugMarkerButton.setVisibility(View.VISIBLE);
            mDebugMarkerButton.setText("DEBUG MARKER");
            mDebugMarkerButton.setOnClickListener(new Button.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // The counter is incremented first, so the first press logs marker #1 and the
                    // button then shows that same number.
                    sLogger.e("========== MARKER #" + (++sMarkerId) + "==========");
                    mDebugMarkerButton.setText("DEBUG MARKER #" + sMarkerId);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (Connected.isDebug()) {
        }
    }

    /**
     * Sets the connection progress; at the maximum the status shows connected
     * and the note becomes visible.
     */
    public void setProgressBar(int progressValue) {
        if (mProgressBar == null || mTextConnectionStatus == null || mTextConnectionNote == null) {
            return;
        }
        
        mProgressBar.setProgress(progressValue);
        
        // Exact equality: a value below the maximum, such as 90 for ATTACHED, keeps the
        // "connecting" text and hides the note, while reserving its space.
        if (mProgressBar.getMax() == progressValue) {
            mTextConnectionStatus.setText(R.string.SID_CE_CA_CONT_STARTUP_CONNECTED);
            mTextConnectionNote.setVisibility(View.VISIBLE);
        } else {
            mTextConnectionStatus.setText(R.string.SID_CE_CA_CONT_STARTUP_CONNECTING);
            mTextConnectionNote.setVisibility(View.INVISIBLE);
        }
    }
    
}
