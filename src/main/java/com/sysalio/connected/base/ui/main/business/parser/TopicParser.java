/*
 * Turns the FAQ XML into a FAQCollection with the JDK DOM parser. Each topic element becomes a
 * FAQTopic named by its title attribute, and each entry under it becomes a FAQEntry with its
 * markets, question and answer. Exceptions are logged, not thrown.
 */
package com.sysalio.connected.base.ui.main.business.parser;

import com.sysalio.connected.base.ui.main.model.FAQCollection;
import com.sysalio.connected.base.ui.main.model.FAQEntry;
import com.sysalio.connected.base.ui.main.model.FAQTopic;
import com.sysalio.connected.internal.util.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

/**
 * Reads the FAQ XML:
 * {@code <faq><topic title="..."><entry markets="all"><question>html</question>
 * <answer>html</answer></entry></topic></faq>} (markets optional, comma separated).
 */
public class TopicParser {

    private static final Logger sLogger = Logger.getLogger("connected.base.faq");

    private final String mXml;

    public TopicParser(String xml) {
        mXml = xml;
    }

    /**
     * @return the topics with their entries; empty when the XML cannot be read.
     */
    public FAQCollection parse() {
        FAQCollection collection = new FAQCollection();
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(mXml)));
            NodeList topics = document.getElementsByTagName("topic");
            // If reading fails part way, the topics added so far stay in the returned collection
            // and the topic being read is dropped.
            for (int i = 0; i < topics.getLength(); i++) {
                Element topicElement = (Element) topics.item(i);
                FAQTopic topic = new FAQTopic(topicElement.getAttribute("title"));
                NodeList entries = topicElement.getElementsByTagName("entry");
                for (int j = 0; j < entries.getLength(); j++) {
                    Element entryElement = (Element) entries.item(j);
                    // getAttribute gives an empty string for a missing attribute, so an entry
                    // without markets uses the no-argument FAQEntry. Otherwise the list is split
                    // at commas with the blanks around them removed; for example "x, y ,z" gives
                    // x, y and z.
                    String markets = entryElement.getAttribute("markets");
                    FAQEntry entry = markets.isEmpty() ? new FAQEntry()
                            : new FAQEntry(markets.split("\\s*,\\s*"));
                    entry.setQuestion(text(entryElement, "question"));
                    entry.setAnswer(text(entryElement, "answer"));
                    topic.addEntry(entry);
                }
                collection.getTopics().add(topic);
            }
        } catch (Exception e) {
            sLogger.w(e, "FAQ could not be read.");
        }
        return collection;
    }

    private static String text(Element parent, String tag) {
        NodeList nodes = parent.getElementsByTagName(tag);
        // Takes the first matching descendant. getTextContent joins all the text inside it, so
        // HTML must be escaped or put in CDATA to keep its tags.
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
    }
}
