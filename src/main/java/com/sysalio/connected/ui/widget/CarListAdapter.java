package com.sysalio.connected.ui.widget;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for an adapter that supplies data items to a {@link CarList}.
 * <p>
 * The implementation of this class maps the data items (see {@code java.util.List<T>}) to the
 * content representation in the {@link CarList}.
 * 
 * @param <T>
 *            class that will be mapped to the ListItems
 */
public abstract class CarListAdapter<T> {

    /**
     * Holds the list passed to the constructor itself, not a copy. Changes made through either
     * reference are seen by both, and getAll returns the same list.
     */
    private final List<T> mItems;

    private CarList mParentList;

    /**
     * Default constructor.
     * <p>
     * Initialize empty list.
     */
    public CarListAdapter() {
        mItems = new ArrayList<T>();
    };

    /**
     * Constructor of the Adapter with a {@code List<T>} of objects that are used to fill the
     * ListItems.
     * 
     * @param items
     *            the backing list of items
     */
    public CarListAdapter(List<T> items) {
        mItems = items;
    }

    /**
     * Converts the data item at the given index to an array of cell values.
     * 
     * @param index
     *            index of the data item
     * @return an array of cell values.
     */
    public abstract Object[] itemToArray(int index);

    /**
     * Returns the cell types of the columns of this adapter.
     * 
     * @return an array containing all CellTypes in this adapter.
     */
    public abstract CarListItemCell.ItemCellType[] getItemCellTypes();

    /**
     * Returns the number of columns, i.e. the number of cell types.
     * 
     * @return list column count.
     */
    public int getColumnCount() {
        // Calls getItemCellTypes on every call.
        return getItemCellTypes().length;
    }

    /**
     * Structural changes (add, insert, remove, clear) do not notify the CarList. Call
     * notifyItemsChanged afterwards so the list is reloaded.
     */
    public final void addItem(T item) throws NullPointerException {
        Preconditions.checkNotNull(item);
        mItems.add(item);
    }

    public final void addItems(List<? extends T> items)
            throws NullPointerException {
        Preconditions.checkNotNull(items);
        mItems.addAll(items);
    }

    public final void clear() {
        if (size() > 0) {
            mItems.clear();
        }
    }

    public final T getItem(int index) throws IndexOutOfBoundsException {
        Preconditions.checkElementIndex(index, size());
        return mItems.get(index);
    }

    /**
     * @return A {@link List} of all elements in this CarListAdapter.
     */
    public final List<T> getAll() {
        return mItems;
    }

    /**
     * @param location
     *            The insertion index. Must be between 0 and size() (inclusive)
     * @param item
     *            The object to add
     */
    public final void insertItem(int location, T item)
            throws IndexOutOfBoundsException, NullPointerException,
            IllegalStateException {
        // location may equal size(), which appends the item.
        Preconditions.checkPositionIndex(location, size());
        Preconditions.checkNotNull(item);
        mItems.add(location, item);
    }

    /**
     * Inserts the specified list of object into this Adapter, at the specified location.
     * 
     * @param location
     *            The insertion index. Must be between 0 and size() (inclusive).
     * @param items
     *            The {@link List} to insert
     */
    public final void insertItems(int location, List<T> items)
            throws IndexOutOfBoundsException, NullPointerException,
            IllegalStateException {
        Preconditions.checkPositionIndex(location, size());
        Preconditions.checkNotNull(items);
        mItems.addAll(location, items);
    }

    public final void removeItem(int location) throws IllegalStateException,
            IndexOutOfBoundsException {
        // The emptiness check comes first, so an empty adapter reports IllegalStateException
        // rather than IndexOutOfBoundsException.
        Preconditions.checkState((size() > 0), "List is empty");
        Preconditions.checkElementIndex(location, size());
        mItems.remove(location);
    }

    public final void updateItem(int location, T item)
            throws IllegalStateException, IndexOutOfBoundsException {
        Preconditions.checkState((size() > 0), "List is empty");
        Preconditions.checkElementIndex(location, size());
        mItems.set(location, item);

        // Unlike the structural changes, this pushes the changed row to the attached list straight
        // away.
        if (mParentList != null) {
            mParentList.notifyItemsChanged(location);
        }
    }

    public final void notifyItemsChanged() {
        if (mParentList != null) {
            mParentList.notifyItemsChanged();
        }
    }

    /**
     * Returns the number of mItems in this Adapter.
     * 
     * @return the number of mItems in this Adapter.
     */
    public final int size() {
        return mItems.size();
    }

    /**
     * Returns whether the adapter is empty or not.
     * 
     * @return true if empty, false otherwise.
     */
    public final boolean isEmpty() {
        return mItems.isEmpty();
    }

    final void setCarList(CarList carList) {
        mParentList = carList;
    }

}
