// Stand-in for Forge's TickEvent: a tick's phase, and the player's tick.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent implements Event {
    public enum Phase { START, END }

    public final Phase phase;

    public TickEvent(Phase phase) { this.phase = phase; }

    public static class PlayerTickEvent extends TickEvent {
        public final Entity player;

        public PlayerTickEvent(Phase phase, Entity player) { super(phase); this.player = player; }
    }
}
