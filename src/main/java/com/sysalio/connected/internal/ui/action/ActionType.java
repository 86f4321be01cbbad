/*
 * Lists the kinds of action a UI description can name, gives each a text label through toString,
 * and maps text back to a constant through readFromString.
 */
package com.sysalio.connected.internal.ui.action;

public enum ActionType {
    CALL {
        public String toString() {
            return "call";
        }
    },
    /**
     * This label is the only one starting with a capital letter; readFromString still accepts it
     * because it ignores case.
     */
    DICTATE {
        public String toString() {
            return "Dictate";
        }
    },
    LOOKUP {
        public String toString() {
            return "lookup";
        }
    },
    NAVIGATE {
        public String toString() {
            return "navigate";
        }
    },
    OPEN {
        public String toString() {
            return "open";
        }
    },
    READOUT {
        public String toString() {
            return "readout";
        }
    },
    SHOWMESSAGES {
        public String toString() {
            return "showmessages";
        }
    },
    SPELLWORD {
        public String toString() {
            return "spellword";
        }
    },;

    /**
     * Matching ignores case, so "Dictate", "DICTATE" and "dictate" all yield DICTATE; a null
     * argument or any unlisted word falls through every branch and yields null rather than
     * throwing as valueOf would.
     */
    public static ActionType readFromString(String stringType) {
        ActionType type = null;
        if (stringType != null) {
            if (stringType.equalsIgnoreCase("call")) {
                type = CALL;
            } else if (stringType.equalsIgnoreCase("dictate")) {
                type = DICTATE;
            } else if (stringType.equalsIgnoreCase("open")) {
                type = OPEN;
            } else if (stringType.equalsIgnoreCase("lookup")) {
                type = LOOKUP;
            } else if (stringType.equalsIgnoreCase("navigate")) {
                type = NAVIGATE;
            } else if (stringType.equalsIgnoreCase("readout")) {
                type = READOUT;
            } else if (stringType.equalsIgnoreCase("showmessages")) {
                type = SHOWMESSAGES;
            } else if (stringType.equalsIgnoreCase("spellword")) {
                type = SPELLWORD;
            }
        }
        // Callers must handle a null result for missing or unknown text.
        return type;
    }
};
