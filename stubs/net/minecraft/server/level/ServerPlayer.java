// Stand-in for the game's ServerPlayer: a player in a server level.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class ServerPlayer extends Entity {
    private final ServerLevel level;

    public ServerPlayer(ServerLevel level, double x, double y, double z) {
        super(new EntityType("entity.minecraft.player"), x, y, z);
        this.level = level;
        level.m_6907_().add(this);
    }

    public ServerLevel m_9236_() { return level; }
}
