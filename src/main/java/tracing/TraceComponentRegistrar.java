/*
 * Rewraps each named component from a registrar so that, when it is created later, its factory
 * runs between Trace.beginSection and Trace.endSection. Components with no name pass through
 * unchanged.
 */
package tracing;

import components.Component;
import components.ComponentContainer;
import components.ComponentProcessor;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public class TraceComponentRegistrar implements ComponentProcessor {
    /**
     * endSection sits in finally, so a factory that throws still closes its section and leaves
     * later sections balanced.
     */
    private static Object runWithTrace(String name, Component<?> component, ComponentContainer componentContainer) {
        try {
            Trace.beginSection(name);
            return component.getFactory().create(componentContainer);
        } finally {
            Trace.endSection();
        }
    }

    // Wraps the factory of every named component so its creation runs inside a trace section.
    @Override
    public List<Component<?>> registerComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (Component<?> component : componentRegistrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                // The loop variable is reassigned on the next line, so the lambda captures this
                // unchanging copy of the original component.
                Component<?> original = component;
                component = component.withFactory(container -> runWithTrace(name, original, container));
            }
            // Every component is added, wrapped or not, in the registrar's original order.
            arrayList.add(component);
        }
        return arrayList;
    }
}
