package com.sysalio.connected.audioplayer.view;

import com.sysalio.connected.ui.CarActivity;

/**
 * Fifth storage level; folder clicks open BrowseStorageCarActivity5.
 */
public class BrowseStorageCarActivity4 extends AbstractBrowserCarActivity {

  @Override
  public int getStateId() {
    return 84;
  }

  @Override
  protected int getDirCarListId() {
    return 85;
  }

  @Override
  protected int getFileCarListId() {
    return 88;
  }

  @Override
  protected Class<? extends CarActivity> getNextCarActivity() {
    return BrowseStorageCarActivity5.class;
  }

}
