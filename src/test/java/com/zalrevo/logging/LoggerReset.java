package com.zalrevo.logging;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Before each test's application starts: Logger keeps its targets statically, and Robolectric boots
 * a new application per test in the same class loader, so the targets of the applications of earlier
 * tests are dropped, as a new process would start without them.
 */
public class LoggerReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Field targets = Logger.class.getDeclaredField("targets");
            targets.setAccessible(true);
            ((List<?>) targets.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
