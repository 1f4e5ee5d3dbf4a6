// Stand-in for Minecraft's screen: a title, the client that opened it, and Esc.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Screen {
    protected final Component title;
    protected Minecraft minecraft;

    protected Screen(Component title) {
        this.title = title;
    }

    public Minecraft getMinecraft() {
        return minecraft;
    }

    public Component getTitle() {
        return title;
    }

    /**
     * The game's init also takes a width and a height, and NeoForge posts Init.Pre before
     * Init.Post.
     */
    public void init(Minecraft minecraft) {
        this.minecraft = minecraft;
        NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this));
    }

    public void onClose() {
        minecraft.setScreen(null);
    }
}
