package uk.co.pririlix.aegis_accord.client;

import com.mojang.logging.LogUtils;

import java.lang.reflect.Method;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

import uk.co.pririlix.aegis_accord.client.screens.AegisUiHandler;
import uk.co.pririlix.pantheonapi.api.ui.UiTarget;
import uk.co.pririlix.pantheonapi.runtime.ui.PantheonUiRegistry;

/**
 * Subscribes on the mod bus and only on the client, so the static setup hook never runs on a
 * dedicated server.
 */
@EventBusSubscriber(modid = "aegis_accord", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientInit {

    private static final Logger LOGGER = LogUtils.getLogger();

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Deferred to the main thread after parallel setup, so the registry lookup and bus
        // registration run there.
        event.enqueueWork(() -> {
            PantheonUiRegistry registry = PantheonUiRegistry.getInstance();
            // With no registry, neither the UI handler nor the console message handler is
            // registered.
            if (registry == null) {
                LOGGER.warn("PantheonUiRegistry is null — Aegis settings still available via ESH (F9 → MODS).");
                return;
            }

            ResourceLocation aegisId = ResourceLocation.fromNamespaceAndPath("aegisaccord", "main");
            UiTarget aegisTarget = UiTarget.main(aegisId);
            AegisUiHandler handler = new AegisUiHandler();

            registry.registerHandler(aegisTarget, handler);

            // Register for the console message after ESH screen opens
            NeoForge.EVENT_BUS.register(new OracleMessageHandler());
        });
    }

    /**
     * Handles sending a one-time console message after the ESH screen has been initialized.
     * Waits a few ticks after a PantheonHubScreen is initialized before sending.
     */
    private static class OracleMessageHandler {
        /**
         * Static, so the message goes out at most once per client run, whichever instance sends
         * it.
         */
        private static boolean messageSent = false;
        private int tickDelay = 0;
        private Screen pendingScreen = null;

        @SubscribeEvent
        public void onScreenInit(ScreenEvent.Init.Post event) {
            if (messageSent) {
                return;
            }

            // Check if this is the PantheonHubScreen
            try {
                // Looked up by name, so a missing hub screen class throws here and is swallowed
                // without setting a pending screen.
                Class<?> hubScreenClass = Class.forName("uk.co.pririlix.pantheonapi.client.screens.PantheonHubScreen");
                if (hubScreenClass.isInstance(event.getScreen())) {
                    // Store the screen and wait a few ticks before sending
                    pendingScreen = event.getScreen();
                    // Post-ticks count 2 to 1 to 0, and the message is sent on the third. A new
                    // hub screen init before then restarts the count.
                    tickDelay = 2;
                }
            } catch (Exception e) {
                // ESH not installed
            }
        }

        @SubscribeEvent
        public void onClientTick(ClientTickEvent.Post event) {
            // The stored screen is kept even if it has since closed, so the message still goes to
            // that instance.
            if (messageSent || pendingScreen == null) {
                return;
            }

            // Wait a few ticks before sending
            if (tickDelay > 0) {
                tickDelay--;
                return;
            }

            // Now try to send the message
            sendOracleMessage(pendingScreen);
            // Set even when the reflective call failed, so a failed send is never retried.
            messageSent = true;
            pendingScreen = null;
        }

        private void sendOracleMessage(Screen hubScreen) {
            String messageText = "Aegis Accord has joined the chat...";

            try {
                // Use reflection to call addConsoleMessage on the PantheonHubScreen instance
                Class<?> hubScreenClass = hubScreen.getClass();
                // Only finds a method declared on the screen's exact runtime class, not one
                // inherited from a superclass.
                Method addMessageMethod = hubScreenClass.getDeclaredMethod("addConsoleMessage", String.class);
                addMessageMethod.setAccessible(true);
                addMessageMethod.invoke(hubScreen, messageText);
            } catch (Exception e) {
                // ESH not installed or method changed
            }
        }
    }
}
