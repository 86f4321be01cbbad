/*
 * Names the kinds of model content, with each constant printing as a readable label, and parses
 * such labels back through readFromString. VEHICLE is the exception: its label is whatever string
 * readFromString last accepted as a vehicle type. That string is held in a static field shared by
 * every caller, so VEHICLE's toString changes after each such read.
 */
package com.sysalio.connected.internal.ui.model;

public enum ModelType {
    BIGNUMBER {
        @Override
        public String toString() {
            return "BigNumber";
        };
    },
    DATE {
        @Override
        public String toString() {
            return "Date";
        };
    },
    HEADERANDDETAIL {
        @Override
        public String toString() {
            return "HeaderAndDetail";
        };
    },
    INFO {
        @Override
        public String toString() {
            return "Info";
        };
    },
    RICHTEXT {
        @Override
        public String toString() {
            return "Richtext";
        };
    },
    TIME {
        @Override
        public String toString() {
            return "Time";
        };
    },
    ADDRESS {
        @Override
        public String toString() {
            return "Address";
        };
    },
    DATETIME {
        @Override
        public String toString() {
            return "DateTime";
        };
    },
    URL {
        @Override
        public String toString() {
            return "URL";
        };
    },
    BALANCE {
        @Override
        public String toString() {
            return "Balance";
        };
    },
    PHONENUMBER {
        @Override
        public String toString() {
            return "Phonenumber";
        };
    },
    PROGRESS {
        @Override
        public String toString() {
            return "Progress";
        };
    },
    VEHICLE {
        @Override
        public String toString() {
            // Returns the shared VEHICLETYPE field rather than a fixed label.
            return VEHICLETYPE;
        };
    };

    /**
     * Written only by readFromString and never reset, so it keeps the latest vehicle string for
     * all later calls.
     */
    private static String VEHICLETYPE = "";

    /**
     * Read a ModelType from a String.
     * @param stringType the string
     * @return the corresponding Modeltype, or null
     */
    public static ModelType readFromString(String stringType) {
        // Tests the fixed labels in declaration order with case-insensitive equality, so
        // "DATETIME" matches DateTime and not Date; null or unmatched input returns null.
        ModelType type = null;
        if (null != stringType){
            // Comparing against toString() ties parsing to the labels above, so renaming a label
            // changes which input is accepted.
            if (stringType.equalsIgnoreCase(ModelType.BIGNUMBER.toString())) {
                type = ModelType.BIGNUMBER;
            } else if (stringType.equalsIgnoreCase(ModelType.DATE.toString())) {
                type = ModelType.DATE;
            } else if (stringType.equalsIgnoreCase(ModelType.HEADERANDDETAIL.toString())) {
                type = ModelType.HEADERANDDETAIL;
            } else if (stringType.equalsIgnoreCase(ModelType.INFO.toString())) {
                type = ModelType.INFO;
            } else if (stringType.equalsIgnoreCase(ModelType.RICHTEXT.toString())) {
                type = ModelType.RICHTEXT;
            } else if (stringType.equalsIgnoreCase(ModelType.TIME.toString())) {
                type = ModelType.TIME;
            } else if (stringType.equalsIgnoreCase(ModelType.ADDRESS.toString())) {
                type = ModelType.ADDRESS;
            } else if (stringType.equalsIgnoreCase(ModelType.DATETIME.toString())) {
                type = ModelType.DATETIME;
            } else if (stringType.equalsIgnoreCase(ModelType.URL.toString())) {
                type = ModelType.URL;
            } else if (stringType.equalsIgnoreCase(ModelType.BALANCE.toString())) {
                type = ModelType.BALANCE;
            } else if (stringType.equalsIgnoreCase(ModelType.PHONENUMBER.toString())) {
                type = ModelType.PHONENUMBER;
            } else if (stringType.equalsIgnoreCase(ModelType.PROGRESS.toString())) {
                type = ModelType.PROGRESS;
            } else if (stringType.contains("vehicle")) {
                type = ModelType.VEHICLE;
                // Records the full input, so after reading "vehicleSpeed", VEHICLE.toString()
                // returns "vehicleSpeed".
                VEHICLETYPE = stringType;
            }
        }

        return type;
    }
}
