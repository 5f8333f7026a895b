// Stand-in for the game's ServerPlayer: a player in a server level.
package net.minecraft.server.level;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final ServerLevel level;

    public ServerPlayer(ServerLevel level, double x, double y, double z) {
        super(new EntityType("entity.minecraft.player"), x, y, z);
        this.level = level;
    }

    public ServerLevel m_9236_() { return level; }
}
