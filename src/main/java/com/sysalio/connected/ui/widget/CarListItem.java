package com.sysalio.connected.ui.widget;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A list item is a set of cells in a single CarList line.
 * <p>
 * The CarListItem class implements the java.util.Collection interface over its cells.
 */
public class CarListItem implements Collection<CarListItemCell> {

    private final int mId;

    private final List<CarListItemCell> mCells;

    /**
     * Constructor for an ListItem instance with an index.
     * 
     * @param id
     */
    public CarListItem(final int id) {
        mId = id;
        mCells = new ArrayList<CarListItemCell>();
    }

    /**
     * Constructor for anonymous use.
     */
    public CarListItem() {
        // The id is 0.
        this(0);
    }

    public CarListItem(int id, final List<CarListItemCell> cells) {
        this(id);
        // Cell references are copied into a new list, so later changes to the passed list do not
        // affect this item. A null list throws NullPointerException.
        for (CarListItemCell cell : cells) {
            mCells.add(cell);
        }
    }

    /**
     * Constructor to copy a CarListItem instance.
     * 
     * @param carListItem
     */
    CarListItem(final CarListItem carListItem) {
        mId = carListItem.getId();
        // The cell list is new, but the cells themselves are shared with the source item.
        mCells = new ArrayList<CarListItemCell>();
        for (CarListItemCell cell : carListItem.mCells) {
            add(cell);
        }
    }

    /**
     * @return the id
     */
    public int getId() {
        return mId;
    }

    /**
     * @param cell
     *            the cell to add.
     */
    public void addCell(CarListItemCell cell) {
        add(cell);
    }

    /**
     * Replaces the cell at the specified location.
     * 
     * @param location
     *            The index of the cell to replace. Must be non-negative and less than size()
     * @param cell
     *            The replacing cell
     * @throws IndexOutOfBoundsException
     *             If the location of the object to update is out of this list's size.
     */
    public void updateCell(int location, CarListItemCell cell)
            throws IndexOutOfBoundsException {
        Preconditions.checkNotNull(cell);
        Preconditions.checkElementIndex(location, size());
        // Removing and inserting at the same index keeps the other cells in place. The null and
        // index checks run before anything changes.
        mCells.remove(location);
        mCells.add(location, cell);
    }

    /**
     * Returns a text describing this item and its cells.
     */
    public String toDebugString() {
        String toString = " " + getClass().getSimpleName();
        toString += " id = " + getId() + "\n";

        for (CarListItemCell cell : mCells) {
            toString += cell.toString();
        }
        return toString;
    }

    @Override
    public boolean add(CarListItemCell object) {
        // The cell is always appended and the result reports the change, as the Collection
        // contract requires; addAll behaves the same way.
        return mCells.add(object);
    }

    @Override
    public boolean addAll(Collection<? extends CarListItemCell> collection) {
        return mCells.addAll(collection);
    }

    @Override
    public void clear() {
        mCells.clear();
    }

    @Override
    public boolean contains(Object object) {
        return mCells.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return mCells.containsAll(collection);
    }

    @Override
    public boolean isEmpty() {
        return mCells.isEmpty();
    }

    @Override
    public Iterator<CarListItemCell> iterator() {
        return mCells.iterator();
    }

    @Override
    public boolean remove(Object object) {
        return mCells.remove(object);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return mCells.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return mCells.retainAll(collection);
    }

    @Override
    public int size() {
        return mCells.size();
    }

    @Override
    public Object[] toArray() {
        return mCells.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return mCells.toArray(array);
    }
}
