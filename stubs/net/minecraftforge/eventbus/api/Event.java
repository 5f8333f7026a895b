// Stand-in for Forge's Event: what the bus carries.
package net.minecraftforge.eventbus.api;

public interface Event {
}
