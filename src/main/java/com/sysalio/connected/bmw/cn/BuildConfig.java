package com.sysalio.connected.bmw.cn;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
