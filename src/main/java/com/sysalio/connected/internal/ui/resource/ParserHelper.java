package com.sysalio.connected.internal.ui.resource;

import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.internal.ui.model.ModelType;

import org.xml.sax.Attributes;

/**
 * Helper for SAX XML parsing. This class contains only static methods.
 */
class ParserHelper {

    /**
     * @param attributes
     *        the attributes of the XML
     * @param attrName
     *        the name of the attribute to be read
     * @return the int value of the attribute
     */
    static int getIntValue(Attributes attributes, String attrName) {
        // A missing attribute reads as 0. A present but non-numeric value throws
        // NumberFormatException to the caller.
        int rv = 0;
        String value = attributes.getValue(attrName);
        if (value != null) {
            rv = Integer.parseInt(value);
        }
        return rv;
    }

    /**
     * @param attributes
     *        the attributes of the XML
     * @param attrName
     *        the name of the attribute to be read
     * @return the {@link ActionType} of the attribute
     */
    static ActionType getActionTypeValue(Attributes attributes, String attrName) {
        String value = attributes.getValue(attrName);
        // Stays null when the attribute is absent. Otherwise it is whatever
        // ActionType.readFromString returns for the text.
        ActionType rv = null;
        if (value != null) {
            rv = ActionType.readFromString(value);
        }
        return rv;
    }

    /**
     * @param attributes
     *        the attributes of the XML
     * @param attrName
     *        the name of the attribute to be read
     * @return the {@link ModelType} of the attribute
     */
    static ModelType getModelTypeValue(Attributes attributes, String attrName) {
        String value = attributes.getValue(attrName);
        // Stays null when the attribute is absent. Otherwise it is whatever
        // ModelType.readFromString returns.
        ModelType rv = null;
        if (value != null) {
            rv = ModelType.readFromString(value);
        }
        return rv;
    }

    /**
     * @param attributes
     *        the attributes of the XML
     * @param attrName
     *        the name of the attribute to be read
     * @return the boolean value of the attribute or false if attribute is not
     *         set
     */
    static boolean getBooleanValue(Attributes attributes, String attrName) {
        final String value = attributes.getValue(attrName);
        boolean rv = false;
        if (value != null) {
            // parseBoolean is true only for "true", ignoring case. Any other text, such as "1" or
            // "yes", gives false.
            rv = Boolean.parseBoolean(value);
        }
        return rv;
    }
}
