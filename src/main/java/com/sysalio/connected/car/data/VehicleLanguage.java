package com.sysalio.connected.car.data;

/**
 * VehicleLanguage enum.
 * <p>
 * Language set in the vehicle.
 * </p>
 */
public enum VehicleLanguage {
    AR,
    CS,
    DA,
    DE,
    EL,
    EN_UK,
    EN_US,
    ES_ES,
    ES_MX,
    FI,
    FR_CA,
    FR_FR,
    HU,
    IT,
    JA,
    KO,
    NL_BE,
    NL_NL,
    NO,
    PL,
    PT,
    RO,
    RU,
    SK,
    SL,
    SV,
    TL,
    TR,
    ZH_CN,
    ZH_TW,
    UNSPECIFIED,
    INVALID
}
