/*
 * Writes action and combat messages to the server log with an "[Aegis]" prefix, dropping any
 * message that arrives within one second of the last one logged.
 */
package uk.co.pririlix.aegis_accord.util;

import com.mojang.logging.LogUtils;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.slf4j.Logger;

public class ConsoleMessenger {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static long lastMessageTime = 0;
    private static final long RATE_LIMIT_MS = 1000;

    public static void sendActionMessage(String message) {
        long currentTime = System.currentTimeMillis();
        // With the last log at 5000 ms, a call at 5600 ms is dropped.
        if (currentTime - lastMessageTime < RATE_LIMIT_MS) {
            return;
        }
        lastMessageTime = currentTime;
        LOGGER.info("[Aegis] {}", message);
    }

    public static void sendCombatMessage(ServerPlayer player, Component message) {
        // Combat and action messages share one window, so either can suppress the other.
        sendActionMessage(message.getString());
    }
}
