/*
 * Wraps each named component's factory so that building it runs inside a trace section named after
 * the component; components without a name are kept as they are. The returned list keeps the
 * registrar's order, and runTraced ends the section in a finally block, so it closes even when the
 * factory throws.
 */
package tracing;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentRegistrar implements ComponentRegistrarProcessor {

    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        List components = new ArrayList();
        for (Component component : (List<Component<?>>) registrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                // The lambda needs an effectively final copy of the unwrapped component, and it
                // must call that copy's factory, since calling the wrapped one would recurse into
                // itself.
                Component original = component;
                component = component.withFactory(container -> runTraced(name, original, container));
            }
            components.add(component);
        }
        return components;
    }

    // Runs the component's factory inside a trace section named after the component.
    private static Object runTraced(String name, Component component, ComponentContainer container) {
        try {
            TraceSections.beginTrace(name);
            return component.getFactory().create(container);
        } finally {
            TraceSections.endTrace();
        }
    }

}
