// Stand-in for the game's Monster.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * Concrete here; the game's Monster is abstract.
 */
public class Monster extends Entity {
    public Monster(EntityType type, double x, double y, double z) { super(type, x, y, z); }
}
