/*
 * Level 4 of the browsing chain: gives the shared base its own layout and list ids, lists the
 * folder named in its bundle and opens level 5 on a folder click.
 */
package com.sysalio.connected.audioplayer.view;

import com.sysalio.connected.audioplayer.CarR;
import com.sysalio.connected.ui.CarActivity;

public class BrowseStorageCarActivity4 extends AbstractBrowserCarActivity {

  @Override
  public int getStateId() {
    return CarR.layout.HST_SEARCH_BROWSE_STORAGE_4;
  }

  @Override
  protected int getDirCarListId() {
    return CarR.id.LST_BROWSE_STORAGE_DIR_4;
  }

  @Override
  protected int getFileCarListId() {
    return CarR.id.LST_BROWSE_STORAGE_FILE_4;
  }

  @Override
  protected Class<? extends CarActivity> getNextCarActivity() {
    return BrowseStorageCarActivity5.class;
  }

}
