// Stand-in for Minecraft's server-side player; nothing of it is read here.
package net.minecraft.server.level;

public class ServerPlayer {
}
