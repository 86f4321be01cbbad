package com.sysalio.connected.util.cache;

import java.io.File;
import java.io.IOException;

/**
 * Writes a value to a file and reads it back.
 */
interface FileReaderWriter<V> {

    void write(File file, V value) throws IOException;

    V read(File file) throws IOException;
}
