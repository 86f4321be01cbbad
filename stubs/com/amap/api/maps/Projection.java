/*
 * Stand-in for AutoNavi's AMap SDK's Projection (com.amap.api.maps), which no registry
 * serves at the version the code calls. The code passes it through only.
 */
package com.amap.api.maps;

public final class Projection {
}
