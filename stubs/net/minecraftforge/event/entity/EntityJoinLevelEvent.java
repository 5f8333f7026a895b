// Stand-in for Forge's EntityJoinLevelEvent: an entity added to a level.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public record EntityJoinLevelEvent(Entity getEntity, Level getLevel) implements Event {
}
