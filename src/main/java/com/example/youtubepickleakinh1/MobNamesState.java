/*
 * Keeps the four name-label settings in a level's saved data so they survive restarts. get returns
 * the stored instance, either building it from the saved tag through the CompoundTag constructor
 * or creating a default one through the empty constructor. The save method writes the same four
 * keys the tag constructor reads. HideNamesCommand copies its statics in through the setters and
 * reads them back out through the getters.
 */
package com.example.youtubepickleakinh1;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Saved per level under DATA_NAME and holds the same four values as the HideNamesCommand
 * statics.
 */
class MobNamesState extends SavedData {
    private static final String DATA_NAME = "MobNamesState";
    private boolean enemyVisible = false;
    private boolean friendVisible = false;
    private int enemyDistance = 10;
    private int friendDistance = 10;

    public static MobNamesState get(ServerLevel level) {
        // The data storage caches the instance per name, so repeated calls for one level return
        // the same object and setter changes are seen by the next get.
        return level.m_8895_().m_164861_(MobNamesState::new, MobNamesState::new, DATA_NAME);
    }

    public MobNamesState() {
    }

    public MobNamesState(CompoundTag tag) {
        this.enemyVisible = tag.m_128471_("enemyVisible");
        this.friendVisible = tag.m_128471_("friendVisible");
        // A missing key reads as false or 0, so a tag lacking the distance keys would give
        // distance 0 rather than the default 10.
        this.enemyDistance = tag.m_128451_("enemyDistance");
        this.friendDistance = tag.m_128451_("friendDistance");
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_("enemyVisible", this.enemyVisible);
        tag.m_128379_("friendVisible", this.friendVisible);
        tag.m_128405_("enemyDistance", this.enemyDistance);
        tag.m_128405_("friendDistance", this.friendDistance);
        return tag;
    }

    public boolean isEnemyVisible() { return enemyVisible; }
    public void setEnemyVisible(boolean visible) { this.enemyVisible = visible; }
    public boolean isFriendVisible() { return friendVisible; }
    public void setFriendVisible(boolean visible) { this.friendVisible = visible; }
    public int getEnemyDistance() { return enemyDistance; }
    public void setEnemyDistance(int distance) { this.enemyDistance = distance; }
    public int getFriendDistance() { return friendDistance; }
    public void setFriendDistance(int distance) { this.friendDistance = distance; }
}
