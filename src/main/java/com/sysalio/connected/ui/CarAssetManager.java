package com.sysalio.connected.ui;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the asset files of a car application.
 */
public interface CarAssetManager {

    InputStream open(String fileName) throws IOException;
}
