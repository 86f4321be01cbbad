package com.sysalio.connected.util.db;

/**
 * Utility methods for creating commonly used sub queries for the <code>WHERE</code> clause of
 * {@link AbstractQuery} objects.
 */
public class QueryUtils {

    public static final int SQLITE_MAX_VARIABLE_NUMBER = 999;

    /**
     * Returns an SQL <code>LIKE</code> pattern for searching elements whose column values
     * begin with the specified <code>searchString</code>.
     *
     * @param searchString
     *            the search string.
     * @return The appropriate <code>LIKE</code> pattern for the specified search string.
     */
    public static String beginsWith(final String searchString) {
        return searchString + "%";
    }

    /**
     * Returns an SQL <code>LIKE</code> pattern for searching elements whose column values
     * contain the specified <code>searchString</code>.
     *
     * @param searchString
     *            the search string.
     * @return The appropriate <code>LIKE</code> pattern for the specified search string.
     */
    public static String contains(final String searchString) {
        return "%" + searchString + "%";
    }

    /**
     * Returns &quot;column = ?&quot;.
     * 
     * @param columnName
     *            The name of the column that you want to compare to the value.
     * @return The condition string using "=".
     */
    public static String Equals(String columnName) {
        return columnName + " = ?";
    }

    /**
     * Returns &quot;NOT(column = ?)&quot;.
     * 
     * @param columnName
     *            The name of the column that you want to compare to the value.
     * @return The condition string using "NOT(... = ?)".
     */
    public static String NotEquals(String columnName) {
        return "NOT(" + columnName + " = ?)";
    }

    /**
     * Returns &quot;column IN (value,value,...)&quot; with the values inserted literally.
     * 
     * Large arrays are split up into several bulks with a maximum size of
     * {@link #SQLITE_MAX_VARIABLE_NUMBER}, joined by <code>OR</code>.
     * 
     * @param columnName
     *            The name of the column that you want to compare to the values.
     * @param values
     *            The values to compare to.
     * @return The condition string as in "column IN ...".
     */
    public static String In(String columnName, final String[] values) {
        final StringBuilder builder = new StringBuilder();
        if (values.length == 0) {
            builder.append(columnName + " IN ()");
        } else {
            int numBulks = (values.length + SQLITE_MAX_VARIABLE_NUMBER - 1)
                    / SQLITE_MAX_VARIABLE_NUMBER;
            if (numBulks > 1) {
                builder.append("(");
            }
            for (int j = 0; j < numBulks; j++) {
                builder.append(columnName + " IN (");
                int startIndex = j * SQLITE_MAX_VARIABLE_NUMBER;
                int endIndex = Math.min(startIndex + SQLITE_MAX_VARIABLE_NUMBER, values.length);
                for (int i = startIndex; i < endIndex; i++) {
                    builder.append(values[i]);
                    if (i < endIndex - 1) {
                        builder.append(",");
                    }
                }
                builder.append(")");
                if (j < numBulks - 1) {
                    builder.append(" OR ");
                }
            }
            if (numBulks > 1) {
                builder.append(")");
            }
        }
        return builder.toString();
    }

    /**
     * Returns &quot;column > ?&quot;.
     * @param columnName
     *            The name of the column that you want to compare to the value.
     * @return The condition string using ">".
     */
    public static String GreaterThan(String columnName) {
        return columnName + " > ?";
    }

    /**
     * Returns &quot;column < ?&quot;.
     * @param columnName
     *            The name of the column that you want to compare to the value.
     * @return The condition string using "<".
     */
    public static String LessThan(String columnName) {
        return columnName + " < ?";
    }

    /**
     * Returns &quot;column NOT NULL&quot;.
     * @param columnName
     *            The name of the column that you want to compare to NULL.
     * @return The condition string with a <code>NOT NULL</code> suffix.
     */
    public static String IsNotNull(String columnName) {
        return columnName + " NOT NULL";
    }

    /**
     * Returns &quot;column LIKE ?&quot;.
     * @param columnName The name of the column that you want to compare to the value.
     * @return The condition string using "LIKE".
     */
    public static String Like(String columnName) {
        return columnName + " LIKE ?";
    }

    /**
     * Returns &quot;column NOT LIKE ?&quot;.
     * @param columnName The name of the column that you want to compare to the value.
     * @return The condition string using "NOT LIKE".
     */
    public static String NotLike(String columnName) {
        return columnName + " NOT LIKE ?";
    }

    /**
     * @return Returns <code>1</code>.
     */
    public static String One() {
        return String.valueOf(1);
    }

    /**
     * Private constructor to prevent instantiation.
     */
    private QueryUtils() {

    }

}
