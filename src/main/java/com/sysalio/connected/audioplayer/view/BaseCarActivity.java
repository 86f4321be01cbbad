package com.sysalio.connected.audioplayer.view;

import com.sysalio.connected.audioplayer.AudioPlayerCarApplication;
import com.sysalio.connected.audioplayer.business.PlayerManager;
import com.sysalio.connected.ui.CarActivity;

/**
 * Common base that fetches the PlayerManager in onCreate and calls beginPlayback on every resume.
 */
public class BaseCarActivity extends CarActivity {

  protected PlayerManager mPlayerManager;

  @Override
  public void onCreate() {
    super.onCreate();
    mPlayerManager = ((AudioPlayerCarApplication) getCarApplication()).getPlayerManager();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (mPlayerManager != null) {
      mPlayerManager.beginPlayback();
    }
  }

  /**
   * Returns the view id which should be displayed when this application state
   * gets active.
   *
   * @return the root view id which should be set to active when this
   * application state gets active.
   */
  @Override
  public int getStateId() {
    // Default of 0; each screen overrides this with its own root view id.
    return 0;
  }

}
