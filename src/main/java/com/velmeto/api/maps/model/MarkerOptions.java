package com.velmeto.api.maps.model;

import com.velmeto.api.AbstractMapAPIReflect;
import com.velmeto.api.VelmeToAPIManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Defines marker options.
 */
public final class MarkerOptions extends AbstractMapAPIReflect {

    /**
     * Creates the active library's options object through its public no-arg constructor. If that
     * fails, the error is only printed.
     */
    public MarkerOptions(){
        super("MarkerOptions");
        try{
            mInstance = mClass.newInstance();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sets the point on the marker that is anchored to the LatLng position.
     *
     * @param u u-coordinate of the anchor, as a ratio of the image width
     *          with respect to the image's left edge
     * @param v v-coordinate of the anchor, as a ratio of the image height
     *          with respect to the image's top edge
     */
    public MarkerOptions anchor(float u, float v){
        try{
            Method method = mClass.getMethod("anchor", float.class, float.class);
            // The library's setters return the options object. Reassigning mInstance keeps the
            // wrapper on whatever instance comes back.
            mInstance = method.invoke(mInstance, u, v);
        }catch(Exception e){
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Sets whether the marker is draggable.
     *
     * @param draggable if true, makes the marker draggable
     */
    public MarkerOptions draggable(boolean draggable){
        try{
            Method method = mClass.getMethod("draggable", boolean.class);
            mInstance = method.invoke(mInstance, draggable);
        }catch(Exception e){
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Returns the horizontal ratio between the left of the image and the point that the marker is
     * anchored to.
     */
    public float getAnchorU(){
        // A null result fails on Float unboxing with NullPointerException. The same applies to
        // getAnchorV.
        return (Float)invokeNoParamsMethodByName("getAnchorU");
    }

    /**
     * Returns the vertical ratio between the top of the image and the point that the marker is
     * anchored to.
     */
    public float getAnchorV(){
        return (Float)invokeNoParamsMethodByName("getAnchorV");
    }

    /**
     * Returns the drawable that will be used for the marker.
     */
    public BitmapDescriptor getIcon(){

    	BitmapDescriptor bitmapDescriptor = null;
        try{
            Method method = mClass.getMethod("getIcon");
            // The descriptor is created before the invoke. The catch below resets it to null, so
            // callers never receive a half-filled descriptor.
            bitmapDescriptor = new BitmapDescriptor();
            bitmapDescriptor.setInstance(method.invoke(mInstance));
        }catch(Exception e){
            e.printStackTrace();
            bitmapDescriptor = null;
        }
        return bitmapDescriptor;
    }

    /**
     * Returns the location of the marker.
     */
    public LatLng getPosition(){
    	return new LatLng(invokeNoParamsMethodByName("getPosition"));
    }

    /**
     * Returns the snippet.
     */
    public String getSnippet(){
        // Starts as "" so a reflection failure returns an empty snippet. A null from the library
        // passes through.
        String snippet = "";
        try{
            Method method = mClass.getMethod("getSnippet");
            snippet = (String)method.invoke(mInstance);
        }catch(Exception e){
            e.printStackTrace();
        }
        return snippet;
    }

    /**
     * Returns the title.
     */
    public String getTitle(){
        // Starts as "" so a reflection failure returns an empty title. A null from the library
        // passes through.
        String title = "";
        try{
            Method method = mClass.getMethod("getTitle");
            title = (String)method.invoke(mInstance);
        }catch(Exception e){
            e.printStackTrace();
        }
        return title;
    }

    /**
     * Sets the bitmap that will be drawn as the marker icon.
     */
    public MarkerOptions icon(BitmapDescriptor imageDesc){
        try{
            // The parameter class is resolved by name for the active library. imageDesc must hold
            // an instance of that class, or invoke throws and the error is only printed.
            Method method = mClass.getMethod("icon", Class.forName(VelmeToAPIManager.INSTANCE.getFullNameByClassName("BitmapDescriptor")));
            mInstance = method.invoke(mInstance, imageDesc.getInstance());
        }catch(Exception e){
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Returns true if the marker is draggable.
     */
    public boolean isDraggable(){
        return (Boolean)invokeNoParamsMethodByName("isDraggable");
    }

    /**
     * Returns true if the marker is visible.
     */
    public boolean isVisible(){
        return (Boolean)invokeNoParamsMethodByName("isVisible");
    }

    /**
     * Sets the location for the marker.
     */
    public MarkerOptions position(LatLng location){
        try{
            Class<?> clsLatLng = Class.forName(VelmeToAPIManager.INSTANCE.getFullNameByClassName("LatLng"));
            // Builds a fresh library LatLng from the plain coordinates. The first public
            // constructor must accept latitude, then longitude, as doubles.
            Constructor<?> constructor = clsLatLng.getConstructors()[0];
            Object objLatLng = constructor.newInstance(location.latitude, location.longitude);
            Method method = mClass.getMethod("position", clsLatLng);
            mInstance = method.invoke(mInstance, objLatLng);
        }catch(Exception e){
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Sets the snippet for the marker.
     */
    public MarkerOptions snippet(String snippet){
        try{
            Method method = mClass.getMethod("snippet", String.class);
            // The returned object is not reassigned here, and failures are dropped without
            // printing.
            method.invoke(mInstance, snippet);
        }catch(Exception e){

        }
        return this;
    }

    /**
     * Sets the title for the marker.
     */
    public MarkerOptions title(String title){
        try{
            Method method = mClass.getMethod("title", String.class);
            mInstance = method.invoke(mInstance, title);
        }catch(Exception e){
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Sets the visibility for the marker.
     */
    public MarkerOptions visible(boolean visible){
        try{
            Method method = mClass.getMethod("visible", boolean.class);
            mInstance = method.invoke(mInstance, visible);
        }catch(Exception e){
            e.printStackTrace();
        }
        return this;
    }
}
