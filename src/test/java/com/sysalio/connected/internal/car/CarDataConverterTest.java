/*
 * Checks that CarDataConverter.convert turns a numeric car data id and its JSON reply into the
 * matching data object, whether a value holder or an enum constant, and returns null when no value
 * can be produced.
 */
package com.sysalio.connected.internal.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sysalio.connected.car.data.DrivingActualSpeed;
import com.sysalio.connected.car.data.DrivingGear;
import com.sysalio.connected.car.data.DrivingSteeringWheel;
import com.sysalio.connected.car.data.SensorFuel;
import com.sysalio.connected.car.data.SensorOutsideTemperature;
import com.sysalio.connected.car.data.VehicleLanguage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarDataConverterTest {

    @Test
    public void turnsCdsJsonIntoCarData() {
        assertEquals(87, ((DrivingActualSpeed) CarDataConverter.convert(42, "{\"speedActual\":87}")).value);
        DrivingSteeringWheel wheel = (DrivingSteeringWheel) CarDataConverter.convert(44,
                "{\"steeringWheel\":{\"angle\":12.5,\"speed\":3.0}}");
        assertEquals(12.5, wheel.angle, 0);
        assertEquals(3.0, wheel.speed, 0);
        // Gear values do not map one to one: 7 gives _3, while 4 gives INVALID rather than null.
        assertEquals(DrivingGear._3, CarDataConverter.convert(37, "{\"gear\":7}"));
        assertEquals(DrivingGear.INVALID, CarDataConverter.convert(37, "{\"gear\":4}"));
        assertEquals(VehicleLanguage.DE, CarDataConverter.convert(83, "{\"language\":1}"));
        assertEquals(-4.5, ((SensorOutsideTemperature) CarDataConverter.convert(78,
                "{\"temperatureExterior\":-4.5,}")).value, 0);
        SensorFuel fuel = (SensorFuel) CarDataConverter.convert(71,
                "{\"fuel\":{\"tanklevel\":40,\"range\":350,\"reserve\":0}}");
        assertEquals(350, fuel.remainingRange);
        // A reserve of 0 is read as Boolean.FALSE.
        assertEquals(Boolean.FALSE, fuel.isOnReserve);

        // sentinel values, error answers, bad JSON and unknown types give null
        assertNull(CarDataConverter.convert(42, "{\"speedActual\":65535}"));
        // An error key makes the result null even when a valid value is present.
        assertNull(CarDataConverter.convert(42, "{\"speedActual\":87,\"error\":401}"));
        // The right id with an unexpected field name also gives null.
        assertNull(CarDataConverter.convert(42, "{\"speed\":87}"));
        assertNull(CarDataConverter.convert(2, "{}"));
    }
}
