// Stand-in for Minecraft's drawing context; nothing is drawn without a renderer.
package net.minecraft.client.gui;

public class GuiGraphics {
}
