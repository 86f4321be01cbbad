package com.sysalio.connected.util.cache;

import java.io.File;

/**
 * The file operations of a {@link FileBackedCache}.
 */
interface FileSystemAccess<V> extends FileReaderWriter<V> {

    boolean delete(File file);

    boolean isExpired(File file);
}
