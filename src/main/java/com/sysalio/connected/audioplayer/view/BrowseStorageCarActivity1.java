package com.sysalio.connected.audioplayer.view;

import com.sysalio.connected.ui.CarActivity;

/**
 * Second storage level; folder clicks open BrowseStorageCarActivity2.
 */
public class BrowseStorageCarActivity1 extends AbstractBrowserCarActivity {

  @Override
  public int getStateId() {
    return 63;
  }

  @Override
  protected int getDirCarListId() {
    return 64;
  }

  @Override
  protected int getFileCarListId() {
    return 67;
  }

  @Override
  protected Class<? extends CarActivity> getNextCarActivity() {
    return BrowseStorageCarActivity2.class;
  }

}
