/*
 * Holds the FAQ topics in one list. getTopics returns that list itself, and TopicParser fills it
 * by adding to it in document order.
 */
package com.sysalio.connected.base.ui.main.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The FAQ: its topics in order.
 */
public class FAQCollection implements Serializable {

    private static final long serialVersionUID = 3276508148218374415L;

    private final List<FAQTopic> mTopics = new ArrayList<FAQTopic>();

    public List<FAQTopic> getTopics() {
        return mTopics;
    }
}
