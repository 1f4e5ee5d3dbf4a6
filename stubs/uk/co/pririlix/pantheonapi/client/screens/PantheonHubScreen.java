// Stand-in for the hub mod's ESH hub screen: its MODS list and its console.
package uk.co.pririlix.pantheonapi.client.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import uk.co.pririlix.pantheonapi.api.ui.IPantheonUiHandler;
import uk.co.pririlix.pantheonapi.api.ui.UiTarget;
import uk.co.pririlix.pantheonapi.runtime.ui.PantheonUiRegistry;

public class PantheonHubScreen extends Screen {
    private UiTarget currentTarget;
    private IPantheonUiHandler currentHandler;
    private final List<String> consoleMessages = new ArrayList<>();

    public PantheonHubScreen() {
        super(Component.literal("ESH"));
    }

    public void addConsoleMessage(String message) {
        consoleMessages.add(message);
    }

    public List<String> getConsoleMessages() {
        return consoleMessages;
    }

    /** A click on an entry of the MODS list; false when nothing is registered for it. */
    public boolean clickModEntry(UiTarget target) {
        IPantheonUiHandler handler = PantheonUiRegistry.getInstance().getHandler(target);
        if (handler == null) {
            return false;
        }
        currentTarget = target;
        currentHandler = handler;
        handler.onActivate(this, target);
        return true;
    }
}
