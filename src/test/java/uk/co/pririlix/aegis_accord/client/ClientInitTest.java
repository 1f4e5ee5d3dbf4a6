package uk.co.pririlix.aegis_accord.client;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import uk.co.pririlix.aegis_accord.client.screens.AegisAccordSettingsScreen;
import uk.co.pririlix.aegis_accord.client.screens.AegisUiHandler;
import uk.co.pririlix.pantheonapi.api.ui.UiTarget;
import uk.co.pririlix.pantheonapi.client.screens.PantheonHubScreen;
import uk.co.pririlix.pantheonapi.runtime.ui.PantheonUiRegistry;

/** The greeting goes out once a run, so its test runs first. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ClientInitTest {

    /**
     * UiTarget and ResourceLocation compare by value, so this fresh instance finds whatever
     * handler setup stored under the same namespace and path.
     */
    private static final UiTarget AEGIS = UiTarget.main(ResourceLocation.fromNamespaceAndPath("aegisaccord", "main"));
    /**
     * JUnit makes a new instance for each test by default, so each test starts with its own client
     * and no screen open.
     */
    private final Minecraft minecraft = new Minecraft();

    @BeforeAll
    static void clientSetup() {
        IEventBus modBus = BusBuilder.builder().build();
        modBus.register(ClientInit.class);
        modBus.post(new FMLClientSetupEvent());
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            minecraft.tick();
        }
    }

    private PantheonHubScreen openHub() {
        PantheonHubScreen hub = new PantheonHubScreen();
        minecraft.setScreen(hub);
        return hub;
    }

    private static Object hubField(PantheonHubScreen hub, String name) throws Exception {
        Field field = PantheonHubScreen.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(hub);
    }

    @Test
    @Order(1)
    void setupRegistersTheHandlerAndGreetsTheHubOnItsThirdTickOnce() {
        assertInstanceOf(AegisUiHandler.class, PantheonUiRegistry.getInstance().getHandler(AEGIS));

        // The first hub is replaced after two ticks, so only the second hub gets the greeting, on
        // its third tick, and the first hub's console stays empty.
        PantheonHubScreen first = openHub();
        tick(2);
        PantheonHubScreen hub = openHub();
        tick(2);
        assertEquals(List.of(), hub.getConsoleMessages());
        tick(1);
        assertEquals(List.of("Aegis Accord has joined the chat..."), hub.getConsoleMessages());
        assertEquals(List.of(), first.getConsoleMessages());

        // The greeting was already sent above, so a later hub gets nothing even after five ticks.
        PantheonHubScreen again = openHub();
        tick(5);
        assertEquals(List.of(), again.getConsoleMessages());
    }

    @Test
    void clickingTheEntrySwapsTheHubForTheSettingsOnTheSecondTickAndEscReturns() throws Exception {
        PantheonHubScreen hub = openHub();
        hub.clickModEntry(AEGIS);
        tick(1);
        assertSame(hub, minecraft.screen);
        tick(1);
        AegisAccordSettingsScreen settings = assertInstanceOf(AegisAccordSettingsScreen.class, minecraft.screen);
        // These fields are private, so they are read by reflection; both are null once the hub has
        // handed over to the settings screen.
        assertNull(hubField(hub, "currentTarget"));
        assertNull(hubField(hub, "currentHandler"));
        tick(3);
        assertSame(settings, minecraft.screen);

        settings.onClose();
        assertSame(hub, minecraft.screen);
    }

    @Test
    void activatingAScreenWithNoClientSwapsNothing() {
        PantheonHubScreen hub = openHub();
        // This hub is never passed to setScreen, so its minecraft field stays null and the hub
        // that is open must stay open.
        new AegisUiHandler().onActivate(new PantheonHubScreen(), AEGIS);
        tick(3);
        assertSame(hub, minecraft.screen);
    }
}
