package com.sysalio.connected.util.db;

/**
 * For building SQL join clauses.
 */
public class Join {

    private final String mLeftTable;
    private final String mLeftColumn;
    private final String mRightTable;
    private final String mRightColumn;

    /**
     * Joins left table and right table whereas the specified column of the left table has to match
     * the specified column of the right table.
     *
     * @param leftTable
     *            the left table
     * @param leftColumn
     *            the left column
     * @param rightTable
     *            the right table
     * @param rightColumn
     *            the right column
     */
    public Join(String leftTable, String leftColumn, String rightTable, String rightColumn) {
        mLeftTable = leftTable;
        mLeftColumn = leftColumn;
        mRightTable = rightTable;
        mRightColumn = rightColumn;
    }

    /**
     * @return the mLeftTable.
     */
    public String getLeftTable() {
        return mLeftTable;
    }

    /**
     * @return the mLeftColumn
     */
    public String getLeftColumn() {
        return mLeftColumn;
    }

    /**
     * @return the mRightTable
     */
    public String getRightTable() {
        return mRightTable;
    }

    /**
     * @return the mRightColumn
     */
    public String getRightColumn() {
        return mRightColumn;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Join [mLeftTable=");
        builder.append(mLeftTable);
        builder.append(", mLeftColumn=");
        builder.append(mLeftColumn);
        builder.append(", mRightTable=");
        builder.append(mRightTable);
        builder.append(", mRightColumn=");
        builder.append(mRightColumn);
        builder.append("]");
        return builder.toString();
    }

}
