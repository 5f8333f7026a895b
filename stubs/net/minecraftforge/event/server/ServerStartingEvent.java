// Stand-in for Forge's ServerStartingEvent: the server is about to start.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public record ServerStartingEvent(MinecraftServer getServer) implements Event {
}
