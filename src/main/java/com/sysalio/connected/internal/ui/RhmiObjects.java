package com.sysalio.connected.internal.ui;

import com.sysalio.connected.ui.widget.CarWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Helper class for managing RHMI objects inside as lists of manager and provider.
 * 
 * @param <T>
 *            The Type of the managed objects.
 */
public final class RhmiObjects<T> implements Iterable<T> {

    /**
     * Keyed by object id. Adding an object whose id is already present replaces the stored one.
     */
    private final Map<Integer, T> mElements;

    public RhmiObjects() {
        mElements = new HashMap<Integer, T>();
    }

    /**
     * Creates an instance backed by the same map as the given elements.
     */
    public RhmiObjects(RhmiObjects<T> elements) {
        // The new instance shares the map, so changes made through either instance are seen by
        // both.
        mElements = elements.getAll();
    }

    public Map<Integer, T> getAll() {
        return mElements;
    }

    /**
     * Only RhmiObject and CarWidget carry ids. Anything else, null included, throws
     * IllegalArgumentException.
     */
    private int getObjectId(T t) {
        int id;
        if (t instanceof RhmiObject) {
            id = ((RhmiObject) t).getId();
        } else if (t instanceof CarWidget) {
            id = ((CarWidget) t).getId();
        } else {
            throw new IllegalArgumentException("invalid object type");
        }
        return id;
    }

    /**
     * Adds an element to the list
     * 
     * @param obj
     *            The element to be added
     */
    public void addObject(T obj) {
        mElements.put(getObjectId(obj), obj);
    }

    /**
     * Finds an element in the manager with a certain id
     * 
     * @return The requested element or null when no element was found
     */
    public T findObjectById(int id) {
        return mElements.get(id);
    }

    /**
     * Checks if an id exist in the manager
     * 
     * @param id
     *            The id to check
     * @return If an element with the given id exist
     */
    public boolean containsId(int id) {
        return mElements.containsKey(id);
    }

    /**
     * Removes an element from the manager by id.
     * 
     * @param id
     *            The id of the element
     * @return The element which was removed
     */
    public T removeObjectById(int id) {
        return mElements.remove(id);
    }

    /**
     * Removes an element from the manager
     * 
     * @param element
     *            The element to remove
     * @return The element which was removed
     */
    public T removeObject(T element) {
        // Removes by id, so whatever is stored under the same id is removed, even if it is a
        // different instance.
        return removeObjectById(getObjectId(element));
    }

    /**
     * Removes all elements from the manager
     */
    public void clear() {
        mElements.clear();
    }

    /**
     * The size of the manager
     * 
     * @return The size.
     */
    public int size() {
        return mElements.size();
    }

    @Override
    public Iterator<T> iterator() {
        // Iteration follows HashMap order, not insertion order.
        return mElements.values().iterator();
    }

    /**
     * Adds all element to the manager
     * 
     * @param obs
     *            The elements to add
     */
    @SuppressWarnings("unchecked")
    public void add(RhmiObjects<RhmiObject> obs) {
        mElements.putAll((Map<Integer, T>) (Map<Integer, ?>) obs.getAll());
    }

    /**
     * Gives a list of all elements (elements wont be copied, the list is a new list holding the
     * current elements.)
     * 
     * @return A list
     */
    @SuppressWarnings("unchecked")
    public List<T> toList() {
        return new ArrayList<T>(mElements.values());
    }
}
