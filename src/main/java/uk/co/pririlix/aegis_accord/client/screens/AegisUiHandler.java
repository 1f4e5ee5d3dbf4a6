package uk.co.pririlix.aegis_accord.client.screens;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

import uk.co.pririlix.pantheonapi.api.ui.IPantheonUiHandler;
import uk.co.pririlix.pantheonapi.api.ui.UiTarget;

/**
 * UI handler for the Aegis Accord settings panel inside ESH's hub screen.
 *
 * Rather than adding widgets to the ESH screen, this handler intercepts
 * screen activation and replaces the screen with our own
 * AegisAccordSettingsScreen. The ESH screen is used only as a launcher.
 */
public class AegisUiHandler implements IPantheonUiHandler {

    /**
     * One handler instance serves every activation, so a second activation before the swap
     * replaces the pending screen.
     */
    private Screen pendingScreen = null;
    private int tickDelay = 0;

    @Override
    public void onActivate(Screen screen, UiTarget target) {
        // Without a client instance there is nothing to swap to, so no tick listener is
        // registered.
        if (screen == null || screen.getMinecraft() == null) {
            return;
        }

        // Store the screen and activate tick delay
        this.pendingScreen = screen;
        // Counts 1 to 0 on the first post-tick, and the swap happens on the second.
        this.tickDelay = 1; // Wait 1 tick before swapping screens

        // Register for tick to trigger screen swap
        NeoForge.EVENT_BUS.register(this);
    }

    @Override
    public void onDeactivate() {
        // Nothing to clean up
    }

    @Override
    public List<Renderable> getWidgets() {
        // No widgets needed - we replace the entire screen
        return new ArrayList<>();
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Nothing to render - we replace the screen
    }

    @Override
    public void tick() {
        // Not used - we use ClientTickEvent instead
    }

    @SubscribeEvent
    public void onClientTick(ClientTickEvent.Post event) {
        if (pendingScreen == null) {
            return;
        }

        if (tickDelay > 0) {
            tickDelay--;
            return;
        }

        // Now do the screen replacement
        if (pendingScreen.getMinecraft() != null) {
            // Clear ESH's current target and handler
            try {
                // Nulls the hub's target and handler fields on this instance. A missing class or
                // field skips this silently, and the swap still runs.
                Class<?> hubScreenClass = Class.forName("uk.co.pririlix.pantheonapi.client.screens.PantheonHubScreen");
                if (hubScreenClass.isInstance(pendingScreen)) {
                    Field currentTargetField = hubScreenClass.getDeclaredField("currentTarget");
                    currentTargetField.setAccessible(true);
                    currentTargetField.set(pendingScreen, null);

                    Field currentHandlerField = hubScreenClass.getDeclaredField("currentHandler");
                    currentHandlerField.setAccessible(true);
                    currentHandlerField.set(pendingScreen, null);
                }
            } catch (Exception e) {
                // ESH not installed or structure changed
            }

            // The hub screen is handed to the settings screen.
            pendingScreen.getMinecraft().setScreen(new AegisAccordSettingsScreen(pendingScreen));
        }

        // Clean up
        pendingScreen = null;
        tickDelay = 0;
        NeoForge.EVENT_BUS.unregister(this);
    }
}
