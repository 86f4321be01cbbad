/*
 * Groups unit-conversion enums whose constants each override a single abstract convert method. For
 * temperature, speed, distance, fuel and consumption, the input is in the unit named by the
 * method's parameter. The constant for that unit returns the input unchanged, while the others
 * apply a fixed factor or reciprocal.
 */
package com.sysalio.connected.internal.car;

public final class Unit {

    /**
     * Private so that Unit serves only as a holder for the nested enums.
     */
    private Unit() {
    }

    public enum Temperature {

        CELCIUS {

            @Override
            public double convert(double celcius) {
                return celcius;
            }
        },
        FAHRENHEIT {

            @Override
            public double convert(double celcius) {
                // 100 degrees gives 100 * 9 / 5 + 32 = 212.
                return celcius * 9D / 5D + 32D;
            }
        };

        public abstract double convert(double celcius);
    }

    public enum Speed {

        KMH {

            @Override
            public double convert(double kmh) {
                return kmh;
            }
        },
        MPH {

            @Override
            public double convert(double kmh) {
                // One mile is 1.609344 km, so 100 km/h gives about 62.14 mph.
                return kmh / 1.609344D;
            }
        };

        public abstract double convert(double kmh);
    }

    public enum Distance {

        KILOMETERS {

            @Override
            public double convert(double kms) {
                return kms;
            }
        },
        MILES {

            @Override
            public double convert(double kms) {
                return kms / 1.609344D;
            }
        };

        public abstract double convert(double kms);
    }

    public enum Fuel {

        LITERS {

            @Override
            public double convert(double liters) {
                return liters;
            }
        },
        GALONS_UK {

            @Override
            public double convert(double liters) {
                // Divides by liters per UK gallon, so 45.4609188 liters gives 10.
                return liters / 4.54609188D;
            }
        },
        GALONS_US {

            @Override
            public double convert(double liters) {
                return liters / 3.78541178D;
            }
        };

        public abstract double convert(double liters);
    }

    public enum Consumption {

        L_PER_100KM {

            @Override
            public double convert(double l100) {
                return l100;
            }
        },
        KM_PER_L {

            @Override
            public double convert(double l100) {
                // Reciprocal of the base, so 5 L/100km gives 20 km per liter. An input of 0 yields
                // positive infinity, because double division does not throw.
                return 100D / l100;
            }
        },
        MPG_UK {

            @Override
            public double convert(double l100) {
                // The constant folds the reciprocal together with the UK gallon and mile factors,
                // so 5 L/100km gives about 56.5 mpg.
                return 282.4809363D / l100;
            }
        },
        MPG_US {

            @Override
            public double convert(double l100) {
                // Same form with US gallons, so 5 L/100km gives about 47.0 mpg.
                return 235.2145833D / l100;
            }
        };

        public abstract double convert(double l100);
    }

    public enum ElectricConsumption {

        KWH_100KM {

            // Positive inputs are divided by 3600, 1000 and 10000 in turn, so 3.6e11 gives 10.
            // Zero or negative inputs are returned as they are.
            @Override
            public double convert(double ws100km) {
                // transform to kW/h per 100km
                return (ws100km > 0) ? ws100km / 3600 / 1000 / 10000 : ws100km;
            }
        },
        MI_KWH {

            @Override
            public double convert(double ws100km) {
                // Builds on KWH_100KM's result; for a zero input that result is 0, and the
                // division gives positive infinity rather than an exception.
                return 1 / KWH_100KM.convert(ws100km) * 62.1f;
            }
        },
        KM_KWH {
               @Override
               public double convert(double ws100km) {
                   // TODO return km/kWh
                   return 0;
               }
        },
        WH_KM {
            @Override
            public double convert(double ws100km) {
                return 0;
            }
        }, WH_MI {
            @Override
            public double convert(double ws100km) {
                return 0;
            }
        };

        public abstract double convert(double ws100km);
    }
    
    public enum AirPressure {
        
        /**
         * BAR returns its input unchanged, while KPA and PSI each multiply by one fixed factor.
         */
        BAR {
            @Override
            public double convert(double airPressureValue) {
                return airPressureValue;
            }
        },
        KPA {
            @Override
            public double convert(double airPressureValue) {
                return airPressureValue * 0.01;
            }
        },
        PSI {
            @Override
            public double convert(double airPressureValue) {
                return airPressureValue * 0.0689476;
            }
        };
        
        public abstract double convert(double airPressureValue);
    }
}
