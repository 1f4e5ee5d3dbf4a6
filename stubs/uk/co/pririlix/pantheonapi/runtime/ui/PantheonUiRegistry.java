// Stand-in for the hub mod's registry of UI handlers, one per entry of the hub's MODS list.
package uk.co.pririlix.pantheonapi.runtime.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import uk.co.pririlix.pantheonapi.api.ui.IPantheonUiHandler;
import uk.co.pririlix.pantheonapi.api.ui.UiTarget;

public class PantheonUiRegistry {
    private static final PantheonUiRegistry INSTANCE = new PantheonUiRegistry();
    private final Map<UiTarget, IPantheonUiHandler> handlers = new LinkedHashMap<>();

    public static PantheonUiRegistry getInstance() {
        return INSTANCE;
    }

    public void registerHandler(UiTarget target, IPantheonUiHandler handler) {
        handlers.put(target, handler);
    }

    public IPantheonUiHandler getHandler(UiTarget target) {
        return handlers.get(target);
    }

    public Set<UiTarget> getTargets() {
        return handlers.keySet();
    }
}
