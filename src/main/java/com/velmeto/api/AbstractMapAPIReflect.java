/*
 * Base for wrappers that find a class by a simple name through VelmeToAPIManager and call its
 * public methods by reflection on a held instance. VelmeToAPIManager must be initialized first;
 * otherwise the lookup yields an empty package and Class.forName fails. Lookup failures are only
 * logged and leave mClass null. The invoke helpers catch every exception, print it and return
 * null.
 */
package com.velmeto.api;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * This Class implements the common function operation base on
 * the {@link Class} and the specific instance
 *
 */
public abstract class AbstractMapAPIReflect {

    /**
     * Target of the reflective calls.
     */
    protected Object mInstance;
    protected Class<?> mClass;

    protected AbstractMapAPIReflect() {
    }

    protected AbstractMapAPIReflect(String classSimpleName) {
        try {
            String packageName = VelmeToAPIManager.INSTANCE.getFullNameByClassName(classSimpleName);
            this.mClass = Class.forName(packageName);
        } catch (ClassNotFoundException e) {
            Log.e("BMW.Map.API", e.toString());
        }
    }

    /**
     * Construct an object
     * 
     * @param classSimpleName
     *            Class simple name
     * @param instance
     *            Instance
     */
    protected AbstractMapAPIReflect(String classSimpleName, Object instance) {
        try {
            String packageName = VelmeToAPIManager.INSTANCE.getFullNameByClassName(classSimpleName);
            this.mClass = Class.forName(packageName);
            mInstance = instance;
        } catch (ClassNotFoundException e) {
            Log.e("BMW.Map.API", e.toString());
        }
    }

    /**
     * Construct an object
     * 
     * @param classSimpleName
     *            Class simple name
     * @param isInnerClass
     *            Whether it is inner class type Eg. interface
     */
    protected AbstractMapAPIReflect(String classSimpleName, boolean isInnerClass) {
        try {
            if (isInnerClass) {
                String packageName = VelmeToAPIManager.INSTANCE.getPackageNameByClassName(classSimpleName);
                // Rebuilds a nested class name, for example "Map_Marker" with package "a.b" gives
                // "a.b$Marker". Without an underscore, indexOf returns -1, so the whole name is
                // used.
                mClass = Class.forName(packageName + "$" + classSimpleName.substring(classSimpleName.indexOf('_') + 1));
            } else {
                String packageName = VelmeToAPIManager.INSTANCE.getFullNameByClassName(classSimpleName);
                mClass = Class.forName(packageName);
            }

        } catch (ClassNotFoundException e) {
            Log.e("BMW.Map.API", e.toString());
        }
    }

    public Object getInstance() {
        return mInstance;
    }

    public void setInstance(Object instance) {
        this.mInstance = instance;
    }

    /**
     * A null result means either failure or a method that returned null or void.
     */
    protected Object invokeNoParamsMethodByName(String methodName) {
        Object result = null;
        try {
            // getMethod finds only public methods, inherited ones included. If mClass is null, the
            // resulting exception is caught here too.
            Method m = mClass.getMethod(methodName);
            result = m.invoke(mInstance);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    protected Object invokeMethodByName(String methodName, Class<?> paramType, Object param) {
        Object result = null;
        try {
            // getMethod matches paramType exactly against the declared parameter type, so a
            // subclass or boxed type does not match a declared supertype or primitive.
            Method m = mClass.getMethod(methodName, paramType);
            result = m.invoke(mInstance, param);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
