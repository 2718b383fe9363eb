// Stands in for com.lormeto.cyfsecurity.SensorRunnable of the outside CYF security SDK (not served
// by any registry): the task SoLibraryInitProvider starts on its own thread once the native
// library has loaded. The stand-in sets the given SensorDataBuilder collecting.
package com.lormeto.cyfsecurity;

public class SensorRunnable implements Runnable {
    private final SensorDataBuilder builder;

    public SensorRunnable(SensorDataBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void run() {
        builder.startCollecting();
    }
}
