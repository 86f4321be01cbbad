package com.sysalio.connected.base.ui.main.business.downloader;

import com.sysalio.connected.base.ui.main.model.FAQCollection;

/**
 * Result of a FAQ download.
 */
public interface IDownloadListener {

    void onSucceed(FAQCollection faqCollection);

    void onFail();
}
