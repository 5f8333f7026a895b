// Stand-in for the game's EntityType: only its description id.
package net.minecraft.world.entity;

public record EntityType(String m_20675_) {
}
