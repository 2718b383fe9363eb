// Stands in for com.lormeto.cyfsecurity.SensorDataBuilder of the outside CYF security SDK (not
// served by any registry). SoLibraryInitProvider takes the shared `instance` and hands it to a
// SensorRunnable, or sets `libraryLoadFailed` when the SDK's native library does not load.
// The stand-in keeps the sensor data it is given in memory; it loads no native code.
package com.lormeto.cyfsecurity;

import java.util.ArrayList;
import java.util.List;

public class SensorDataBuilder {
    public static SensorDataBuilder instance = new SensorDataBuilder();

    public static boolean libraryLoadFailed;

    private final List<float[]> samples = new ArrayList<>();

    private boolean collecting;

    final synchronized void startCollecting() {
        collecting = true;
    }

    public final synchronized boolean isCollecting() {
        return collecting;
    }

    public final synchronized void add(float[] values) {
        if (collecting) {
            samples.add(values.clone());
        }
    }

    public final synchronized List<float[]> samples() {
        return new ArrayList<>(samples);
    }
}
