package com.velmeto.api.maps.model;

import com.velmeto.api.AbstractMapAPIReflect;

import java.util.ArrayList;
import java.util.List;

/**
 * Define a polyline, a list of vertices that define a connected set of lines on the earth's surface.
 */
public class Polyline extends AbstractMapAPIReflect {
	/**
	 * Each getter below unboxes the library's result, so a null result throws
	 * NullPointerException.
	 */
	public Polyline(){
		super("Polyline");
	}

	public int getColor(){
		return (Integer)invokeNoParamsMethodByName("getColor");
	}

	/**
	 * Gets this polyline's identifier.
	 */
	public String getId(){
		return (String)invokeNoParamsMethodByName("getId");
	}

	/**
	 * Gets the vertices of the polyline.
	 */
	public List<LatLng> getPoints(){
		// Returns a fresh copy, so editing it leaves the polyline unchanged until setPoints is
		// called.
		List<Object> nList = (List<Object>)invokeNoParamsMethodByName("getPoints");
		List<LatLng> list = new ArrayList<LatLng>();
		for(Object o : nList){
			list.add(new LatLng(o));
		}
		return list;
	}

	/**
	 * Gets the width of this polyline on the screen (in screen pixels).
	 */
	public float getWidth(){
		return (Float)invokeNoParamsMethodByName("getWidth");
	}

	public float getZIndex(){
		return (Float)invokeNoParamsMethodByName("getZIndex");
	}

	public boolean isGeodesic(){
		return (Boolean)invokeNoParamsMethodByName("isGeodesic");
	}

	/**
	 * Gets the visibility of this polyline.
	 */
	public boolean isVisible(){
		return (Boolean)invokeNoParamsMethodByName("isVisible");
	}

	/**
	 * Removes the polyline from the map.
	 */
	public void remove(){
		invokeNoParamsMethodByName("remove");		
	}

	/**
	 * Set the color to be used for the polyline.
	 */
	public void setColor(int color){		
		// int.class is used so the lookup matches the library's primitive setColor(int).
		invokeMethodByName("setColor", int.class, color);
	}

	public void setGeodesic(boolean geodesic){
		invokeMethodByName("setGeodesic", boolean.class, geodesic);
	}

	/**
	 * Set the vertices of the polyline.
	 */
	public void setPoints(List<LatLng> nPoints){
		// Replaces all vertices, keeping their order. A null point throws before the library is
		// called.
		List<Object> points = new ArrayList<Object>();
		for(LatLng latLng : nPoints){
			points.add(latLng.getLatLngInstance());
		}
		// List.class is declared so the lookup finds setPoints(List).
		invokeMethodByName("setPoints", List.class, points);			
	}

	/**
	 * Set the width of the polyline on the screen, in screen pixels.
	 */
	public void setWidth(float width){
		invokeMethodByName("setWidth", float.class, width);			
	}

	/**
	 * Sets the visibility of this polyline.
	 */
	public void setVisible(boolean visible){
		invokeMethodByName("setVisible", boolean.class, visible);
	}

	/**
	 * Sets the zIndex of this polyline.
	 */
	public void setZIndex(float zIndex){
		invokeMethodByName("setZIndex", float.class, zIndex);
	}
}
