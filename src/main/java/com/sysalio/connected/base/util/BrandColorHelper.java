/*
 * Picks the link color from the app's package name: opaque RGB (0, 153, 255) when the name
 * contains "mini", otherwise opaque (255, 73, 0).
 */
package com.sysalio.connected.base.util;

import android.content.Context;
import android.graphics.Color;

import com.sysalio.connected.util.app.ConnectedAppHelper;

public class BrandColorHelper {

    private static final int MINI_LINK_COLOR = Color.argb(255, 0, 153, 255);

    private static final int BMW_LINK_COLOR = Color.argb(255, 255, 73, 0);

    public static int getLinkColor(final Context context) {

        String packageName = ConnectedAppHelper.getPackageName(context);

        // The substring test is case-sensitive, so "mini" may appear anywhere in the name but
        // "MINI" would not match.
        final boolean isMini = packageName.contains("mini");

        return isMini ? MINI_LINK_COLOR : BMW_LINK_COLOR;
    }

}
