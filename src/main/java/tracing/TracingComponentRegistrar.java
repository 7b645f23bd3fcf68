package tracing;

import com.google.firebase.components.ComponentRegistrar;

import h5.c_2;
import h5.d_2;
import h5.i_2;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentRegistrar implements i_2 {

    @Override
    public List a(ComponentRegistrar registrar) {
        List components = new ArrayList();
        // Components with a null name pass through unchanged; every named one gets its factory
        // wrapped, and list order is kept.
        for (c_2 component : (List<c_2>) registrar.getComponents()) {
            String name = component.i();
            if (name != null) {
                // The untouched component is captured so the wrapper calls the original factory,
                // not itself.
                c_2 original = component;
                component = component.t(container -> runTraced(name, original, container));
            }
            components.add(component);
        }
        return components;
    }

    // Runs the component's factory inside a trace section named after the component.
    private static Object runTraced(String name, c_2 component, d_2 container) {
        try {
            // The finally block ends the section even when the factory throws, keeping begin and
            // end paired on this thread.
            TraceSections.beginTrace(name);
            return component.h().a(container);
        } finally {
            TraceSections.endTrace();
        }
    }

}
