package com.sysalio.connected.kaixin.model;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The parameters of one Kaixin API call, kept in the order they were added.
 */
public class KaixinParameters {

    private final List<String> mKeys = new ArrayList<String>();

    private final List<String> mValues = new ArrayList<String>();

    public void add(String key, String value) {
        mKeys.add(key);
        mValues.add(value);
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    /**
     * Returns the parameters as "key=value&amp;..." in UTF-8 URL encoding; parameters without a value
     * are left out.
     */
    public String encodeUrl() {
        StringBuilder sb = new StringBuilder();
        try {
            for (int i = 0; i < mKeys.size(); i++) {
                if (mValues.get(i) == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(mKeys.get(i), "UTF-8")).append('=')
                        .append(URLEncoder.encode(mValues.get(i), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
