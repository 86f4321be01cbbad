package com.sysalio.connected.car.data;

/**
 * VehicleCountry enum.
 * <p>
 * Country variant of the vehicle.
 * </p>
 */
public enum VehicleCountry {
    DE,
    AU,
    BE,
    BR,
    EG,
    GULF_STATES,
    HK,
    IN,
    ID,
    JP,
    CN,
    KR,
    CA,
    MY,
    MX,
    PH,
    ZA,
    TW,
    TH,
    US,
    VN,
    GB,
    EAST_CENTRAL_EUROPE,
    UNSPECIFIED,
    INVALID
}
