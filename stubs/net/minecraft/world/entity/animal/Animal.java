// Stand-in for the game's Animal.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * Concrete here; the game's Animal is abstract.
 */
public class Animal extends Entity {
    public Animal(EntityType type, double x, double y, double z) { super(type, x, y, z); }
}
