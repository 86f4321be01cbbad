/*
 * Level 1 of the browsing chain: gives the shared base its own layout and list ids, lists the
 * folder named in its bundle and opens level 2 on a folder click.
 */
package com.sysalio.connected.audioplayer.view;

import com.sysalio.connected.audioplayer.CarR;
import com.sysalio.connected.ui.CarActivity;

public class BrowseStorageCarActivity1 extends AbstractBrowserCarActivity {

  @Override
  public int getStateId() {
    return CarR.layout.HST_SEARCH_BROWSE_STORAGE_1;
  }

  @Override
  protected int getDirCarListId() {
    return CarR.id.LST_BROWSE_STORAGE_DIR_1;
  }

  @Override
  protected int getFileCarListId() {
    return CarR.id.LST_BROWSE_STORAGE_FILE_1;
  }

  @Override
  protected Class<? extends CarActivity> getNextCarActivity() {
    return BrowseStorageCarActivity2.class;
  }

}
