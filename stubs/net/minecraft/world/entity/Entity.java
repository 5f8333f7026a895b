// Stand-in for the game's Entity: type, position, tick count and custom name.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.AABB;

public class Entity {
    public int f_19797_;
    private final EntityType type;
    private double x, y, z;
    private Component customName;
    private boolean customNameVisible;

    public Entity(EntityType type, double x, double y, double z) { this.type = type; setPos(x, y, z); }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public EntityType m_6095_() { return type; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /**
     * Gives a zero-size box at the position, unlike the game, whose box spans the entity's width
     * and height.
     */
    public AABB m_20191_() { return new AABB(x, y, z, x, y, z); }
    public double m_20280_(Entity other) { return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z); }
    public Component m_7770_() { return customName; }
    public void m_6593_(Component name) { customName = name; }
    public boolean m_20151_() { return customNameVisible; }
    public void m_20340_(boolean visible) { customNameVisible = visible; }
}
