/*
 * Stand-in for AutoNavi's AMap SDK's PolygonOptions (com.amap.api.maps.model), which no registry
 * serves at the version the code calls. The code passes it through only.
 */
package com.amap.api.maps.model;

public final class PolygonOptions {
}
