package com.velmeto.api.maps.model;

import com.velmeto.api.AbstractMapAPIReflect;

import java.util.ArrayList;
import java.util.List;

/**
 * A polygon is defined by a list of coordinates in a sequence of vertices.
 */
public class Polygon extends AbstractMapAPIReflect {
	public Polygon(){
		super("Polygon");
	}

	/**
	 * A list of lists of LatLng which describe holes in the polygon.
	 * @return a list of lists of LatLng which describe holes in the polygon.
	 */	
	public List<List<LatLng>> getHoles(){
		// This unchecked cast assumes the library returns a list of lists of its own LatLng
		// objects. A null result throws NullPointerException in the loop.
		List<List<Object>> nList = (List<List<Object>>)invokeNoParamsMethodByName("getHoles");
		List<List<LatLng>> holes = new ArrayList<List<LatLng>>();
		// Builds new lists of wrappers. Editing the returned lists does not change the polygon;
		// pass them back through setHoles for that.
		for(List<Object> oList : nList){
			List<LatLng> list = new ArrayList<LatLng>();
			for(Object o : oList){
				list.add(new LatLng(o));
			}
			holes.add(list);
		}
		return holes;
	}

	/**
	 * Gets the polygon's fill color, as an ARGB int.
	 */
	public int getFillColor(){
		// Unboxing a null color throws NullPointerException.
		return (Integer)invokeNoParamsMethodByName("getFillColor");
	}

	/**
	 * Gets this polygon's identifier.
	 */
	public String getId(){
		return (String)invokeNoParamsMethodByName("getId");
	}

	/**
	 * Gets the polygon's vertices.
	 * @return the list of vertices of the polygon.
	 */
	public List<LatLng> getPoints(){
		// Returns a fresh copy of the vertices. An empty library list gives an empty list here.
		List<Object> nList = (List<Object>)invokeNoParamsMethodByName("getPoints");
		List<LatLng> list = new ArrayList<LatLng>();
		for(Object o : nList){
			list.add(new LatLng(o));
		}
		return list;
	}

	/**
	 * Gets the polygon's stroke color, as an ARGB int.
	 */
	public int getStrokeColor(){
		return (Integer)invokeNoParamsMethodByName("getStrokeColor");
	}

	/**
	 * Gets the width of this polygon's outline, in screen pixels.
	 */
	public float getStrokeWidth(){
		return (Float)invokeNoParamsMethodByName("getStrokeWidth");
	}

	/**
	 * Gets the zIndex of this polygon.
	 */
	public float getZIndex(){
		return (Float)invokeNoParamsMethodByName("getZIndex");
	}

	/**
	 * Returns whether the line segments of the polygon should be geodesics, rather than straight lines on a Mercator projection. Geodesics
     * are the shortest path between two points on the Earth's surface.
	 */
	public boolean isGeodesic(){
		return (Boolean)invokeNoParamsMethodByName("isGeodesic");
	}

	/**
	 * Gets the visibility of this polygon.
	 */
	public boolean isVisible(){
		return (Boolean)invokeNoParamsMethodByName("isVisible");
	}

	/**
	 * Removes the polygon from the map.
	 */
	public void remove(){
		invokeNoParamsMethodByName("remove");
	}

	/**
	 * Sets the polygon's fill color, as an ARGB int.
	 */
	public void setFillColor(int color){
		// int.class is used so the lookup matches the library's primitive setFillColor(int).
		invokeMethodByName("setFillColor", int.class, color);			
	}

	public void setGeodesic(boolean geodesic){
		invokeMethodByName("setGeodesic", boolean.class , geodesic);
	}

	/**
	 * Sets the polygon's holes.
	 */
	public void setHoles(List<? extends List<LatLng>> nList){
		// Unwraps every LatLng to the library object while keeping both the hole order and the
		// vertex order. A null hole or point throws before the library is called.
		List<List<Object>> list = new ArrayList<List<Object>>();
		for(List<LatLng> ll : nList){
			List<Object> oList = new ArrayList<Object>();
			for(LatLng latLng : ll){
				oList.add(latLng.getLatLngInstance());
			}
			list.add(oList);
		}
		// List.class is declared so the lookup finds setHoles(List) rather than a concrete list
		// type.
		invokeMethodByName("setHoles", List.class, list);					
	}	

	/**
	 * Sets the polygon's vertices.
	 */
	public void setPoints(List<LatLng> nPoints){
		// Unwraps in order, so vertex order is preserved. A null point throws before setPoints is
		// reached.
		List<Object> points = new ArrayList<Object>();
		for(LatLng latLng : nPoints){
			points.add(latLng.getLatLngInstance());
		}
		invokeMethodByName("setPoints", List.class, points);						
	}

	public void setStrokeColor(int color){
		invokeMethodByName("setStrokeColor", int.class , color);
	}

	public void setStrokeWidth(float width){
		invokeMethodByName("setStrokeWidth", float.class , width);
	}

	/**
	 * Sets the visibility of this polygon.
	 */
	public void setVisible(boolean visible){
		invokeMethodByName("setVisible", boolean.class, visible);
	}

	/**
	 * Sets the zIndex of this polygon.
	 */
	public void setZIndex(float zIndex){		
		invokeMethodByName("setZIndex", float.class, zIndex);
	}
}
