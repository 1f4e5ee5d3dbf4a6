package uk.co.pririlix.aegis_accord.client.screens;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The Aegis Accord settings screen, opened from ESH's hub screen; Esc returns to that hub.
 */
public class AegisAccordSettingsScreen extends Screen {

    private final Screen parent;

    public AegisAccordSettingsScreen(Screen parent) {
        super(Component.literal("Aegis Accord Settings"));
        this.parent = parent;
    }

    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }
}
