/*
 * Captures standard error to check that ConsoleMessenger logs combat and action messages under an
 * Aegis prefix, and drops a message sent less than a second after the one before.
 */
package uk.co.pririlix.aegis_accord.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class ConsoleMessengerTest {

    @Test
    void messagesAreLoggedWithThePrefixAtMostOnceASecond() throws InterruptedException {
        PrintStream err = System.err;
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        System.setErr(new PrintStream(logged, true));
        try {
            ConsoleMessenger.sendCombatMessage(new ServerPlayer(), Component.literal("Blocked a blow"));
            ConsoleMessenger.sendActionMessage("Dropped");
            Thread.sleep(1000);
            ConsoleMessenger.sendActionMessage("Shield raised");
        } finally {
            System.setErr(err);
        }
        // The regex drops each line's leading bracketed part and its logger name and keeps the
        // level, so "[main] INFO Foo - [Aegis] Dropped" would become "INFO [Aegis] Dropped".
        assertEquals("INFO [Aegis] Blocked a blow\nINFO [Aegis] Shield raised\n",
                logged.toString().replaceAll("(?m)^\\[.*?\\] (\\w+) \\S+ - ", "$1 "));
    }
}
