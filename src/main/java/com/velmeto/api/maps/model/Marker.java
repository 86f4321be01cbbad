package com.velmeto.api.maps.model;

import com.velmeto.api.AbstractMapAPIReflect;
import com.velmeto.api.VelmeToAPIManager;

import java.lang.reflect.Method;

/**
 * A Marker specifies a position on the earth's surface to anchor a tile image.
 */
public final class Marker extends AbstractMapAPIReflect {

    public Marker(){
        super("Marker");
    }

    /**
     * Wraps a marker object already created by the active map library.
     */
    public Marker(Object mapObj){
        super("Marker", mapObj);
    }

    /**
     * Returns the identifier of this marker.
     */
    public String getId(){
        return (String)invokeNoParamsMethodByName("getId");
    }

    /**
     * Returns the geographical location of this marker.
     */
    public LatLng getPosition(){
        return new LatLng(invokeNoParamsMethodByName("getPosition"));
    }

    /**
     * Returns the snippet.
     */
    public String getSnippet(){
        // Starts as "" so a reflection failure returns an empty snippet. A null returned by the
        // library is passed through unchanged.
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
        // Starts as "" so a reflection failure returns an empty title. A null returned by the
        // library is passed through unchanged.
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
     * Hides this marker's info window, if it is showing.
     */
    public void hideInfoWindow(){
        invokeNoParamsMethodByName("hideInfoWindow");
    }

    /**
     * Returns whether this marker is draggable.
     */
    public boolean isDraggable(){
        // Unboxing a null result here throws NullPointerException. The same holds for the other
        // Boolean getters below.
        return (Boolean)invokeNoParamsMethodByName("isDraggable");
    }

    /**
     * Returns true if the info window is showing.
     */
    public boolean isInfoWindowShown(){
        return (Boolean)invokeNoParamsMethodByName("isInfoWindowShown");
    }

    /**
     * Returns true if this marker is visible.
     */
    public boolean isVisible(){
        return (Boolean)invokeNoParamsMethodByName("isVisible");
    }

    /**
     * Removes this marker from the map.
     */
    public void remove(){
        // The remove call runs for every library and always comes before destroy.
        invokeNoParamsMethodByName("remove");

        // AutoNavi markers also need to be destroyed
        if(VelmeToAPIManager.INSTANCE.getVelmeToAPIType() == 1){
            invokeNoParamsMethodByName("destroy");
        }
    }
	
	/**
     * Sets whether this marker should be draggable.
     */
    public void setDraggable(boolean draggable){
        // boolean.class is used rather than Boolean.class so the lookup matches the library's
        // setDraggable(boolean) signature.
        invokeMethodByName("setDraggable", boolean.class, draggable);
    }

    /**
     * Sets the position of this marker.
     */
    public void setPosition(LatLng latlng){
        try{
            // The parameter class comes from the wrapped LatLng, so the lookup matches the active
            // library's own LatLng type.
            Method method = mClass.getMethod("setPosition", latlng.getLatLngClass());
            method.invoke(mInstance, latlng.getLatLngInstance());
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets the snippet.
     */
    public void setSnippet(String snippet){
        try{
            Method method = mClass.getMethod("setSnippet", String.class);
            // A failure is only printed, and the marker keeps its previous snippet.
            method.invoke(mInstance, snippet);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets the title.
     */
    public void setTitle(String title){
        try{
            Method method = mClass.getMethod("setTitle", String.class);
            method.invoke(mInstance, title);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets whether this marker should be visible.
     */
    public void setVisible(boolean visible){
        invokeMethodByName("setVisible", boolean.class, visible);
    }

    /**
     * Shows this marker's info window, if it is hidden.
     */
    public void showInfoWindow(){
    	invokeNoParamsMethodByName("showInfoWindow");
    }
}
