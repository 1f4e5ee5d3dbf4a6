// Stand-in for the hub mod's UI handler: what the hub calls for an entry of its own.
package uk.co.pririlix.pantheonapi.api.ui;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;

public interface IPantheonUiHandler {
    void onActivate(Screen screen, UiTarget target);

    void onDeactivate();

    List<Renderable> getWidgets();

    void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

    void tick();
}
