package com.example.youtubepickleakinh1;

import com.mojang.logging.LogUtils;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("pickleakinh1")
public class PickleAkinH1 {
    public static final String MOD_ID = "pickleakinh1";
    private static final Logger LOGGER = LogUtils.getLogger();

    public PickleAkinH1() {
        // FMLCommonSetupEvent is sent on the mod's own bus, not on MinecraftForge.EVENT_BUS.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        // onRegisterCommands has no @SubscribeEvent, so it is added through addListener.
        // register(this) covers only the annotated methods.
        MinecraftForge.EVENT_BUS.addListener(this::onRegisterCommands);
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void setup(final FMLCommonSetupEvent event) {
        LOGGER.info("[{}] Mod initializing!", MOD_ID);
    }

    private void onRegisterCommands(RegisterCommandsEvent event) {
        HideNamesCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // The settings are one for the whole server: they are stored in the overworld's data, and
        // commands save there too, whatever level the sender is in.
        HideNamesCommand.loadMobNamesState(event.getServer().m_129783_()); // Load saved state
    }

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        if (event.getLevel() instanceof ServerLevel) {
            // The player is null, so every mob that joins starts hidden. Its label appears on a
            // later player pass if it is within range.
            if (entity instanceof Monster) HideNamesCommand.updateMobName(entity, null, true);
            else if (entity instanceof Animal) HideNamesCommand.updateMobName(entity, null, false);
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per player. updateMobName measures to the nearest player, so the passes of two
        // players do not undo each other.
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
            if (player.f_19797_ % 30 == 0) { // Throttle updates (every 1.5s)
                ServerLevel level = player.m_9236_();
                if (HideNamesCommand.areEnemyNamesVisible) {
                    AABB enemyArea = new AABB(
                        player.m_20185_() - HideNamesCommand.enemyNameDistance, 
                        player.m_20186_() - HideNamesCommand.enemyNameDistance,
                        player.m_20189_() - HideNamesCommand.enemyNameDistance,
                        player.m_20185_() + HideNamesCommand.enemyNameDistance,
                        player.m_20186_() + HideNamesCommand.enemyNameDistance,
                        player.m_20189_() + HideNamesCommand.enemyNameDistance
                    );
                    // The box is a cube, but updateMobName tests a sphere of radius
                    // enemyNameDistance. Mobs in the cube's corners are found here yet stay
                    // hidden unless another player is near.
                    for (Entity entity : level.m_45976_(Monster.class, enemyArea)) HideNamesCommand.updateMobName(entity, player, true);
                    // Mobs in the wider box that fail the enemyArea position test are hidden unless
                    // another player is near, so a mob that walks out of range loses its label.
                    AABB largerEnemyArea = enemyArea.m_82400_(HideNamesCommand.enemyNameDistance * 2);
                    for (Entity entity : level.m_45976_(Monster.class, largerEnemyArea)) {
                        if (!enemyArea.m_82393_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())) {
                            HideNamesCommand.updateMobName(entity, HideNamesCommand.isNearAnyPlayer(entity, player, true) ? player : null, true);
                        }
                    }
                } else {
                    // With enemy names off, only mobs in this fixed 100 margin around the player
                    // are cleared on each pass. Mobs farther out keep their state until they come
                    // near.
                    AABB largeArea = player.m_20191_().m_82400_(100.0);
                    for (Entity entity : level.m_45976_(Monster.class, largeArea)) {
                        HideNamesCommand.updateMobName(entity, player, true);
                    }
                }
                if (HideNamesCommand.areFriendNamesVisible) {
                    AABB friendArea = new AABB(
                        player.m_20185_() - HideNamesCommand.friendNameDistance, 
                        player.m_20186_() - HideNamesCommand.friendNameDistance,
                        player.m_20189_() - HideNamesCommand.friendNameDistance,
                        player.m_20185_() + HideNamesCommand.friendNameDistance,
                        player.m_20186_() + HideNamesCommand.friendNameDistance,
                        player.m_20189_() + HideNamesCommand.friendNameDistance
                    );
                    // Same cube-versus-sphere rule as for enemies, using friendNameDistance.
                    for (Entity entity : level.m_45976_(Animal.class, friendArea)) HideNamesCommand.updateMobName(entity, player, false);
                    AABB largerFriendArea = friendArea.m_82400_(HideNamesCommand.friendNameDistance * 2);
                    for (Entity entity : level.m_45976_(Animal.class, largerFriendArea)) {
                        if (!friendArea.m_82393_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())) {
                            HideNamesCommand.updateMobName(entity, HideNamesCommand.isNearAnyPlayer(entity, player, false) ? player : null, false);
                        }
                    }
                } else {
                    // Same fixed 100 margin as the enemy branch, applied to Animal.
                    AABB largeArea = player.m_20191_().m_82400_(100.0);
                    for (Entity entity : level.m_45976_(Animal.class, largeArea)) {
                        HideNamesCommand.updateMobName(entity, player, false);
                    }
                }
            }
        }
    }
}
