// Stand-in for the game client's start: loads the mod on its mod bus, then takes the player's typed commands.
package net.minecraft.client.main;

import java.util.List;
import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import uk.co.pririlix.aegis_accord.client.ClientInit;
import uk.co.pririlix.pantheonapi.api.ui.UiTarget;
import uk.co.pririlix.pantheonapi.client.screens.PantheonHubScreen;
import uk.co.pririlix.pantheonapi.runtime.ui.PantheonUiRegistry;

/**
 * Unlike the game's Main, which parses launch options and runs the client loop, this one ticks
 * only when a typed tick command asks for it, and it builds the mod bus itself with ClientInit
 * registered by hand.
 */
public class Main {
    public static void main(String[] args) {
        IEventBus modBus = BusBuilder.builder().build();
        modBus.register(ClientInit.class);
        modBus.post(new FMLClientSetupEvent());
        Minecraft minecraft = new Minecraft();
        List<String> console = List.of();
        int printed = 0;
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String[] words = input.nextLine().trim().split("\\s+");
            Screen screen = minecraft.screen;
            if (words[0].equals("f9")) {
                PantheonHubScreen hub = new PantheonHubScreen();
                console = hub.getConsoleMessages();
                printed = 0;
                minecraft.setScreen(hub);
                System.out.print("mods:");
                PantheonUiRegistry.getInstance().getTargets().forEach(target -> System.out.print(" " + target.id()));
                System.out.println();
            } else if (words[0].equals("tick")) {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    minecraft.tick();
                }
            } else if (words[0].equals("click")) {
                String[] id = words[1].split(":", 2);
                UiTarget target = UiTarget.main(ResourceLocation.fromNamespaceAndPath(id[0], id[1]));
                if (!(screen instanceof PantheonHubScreen hub && hub.clickModEntry(target))) {
                    System.out.println("no entry " + words[1]);
                }
            } else if (words[0].equals("esc") && screen != null) {
                screen.onClose();
            }
            screen = minecraft.screen;
            System.out.println(screen == null ? "screen: none" : "screen: " + screen.getClass().getSimpleName() + " " + screen.getTitle().getString());
            while (printed < console.size()) {
                System.out.println("console: " + console.get(printed++));
            }
        }
    }
}
