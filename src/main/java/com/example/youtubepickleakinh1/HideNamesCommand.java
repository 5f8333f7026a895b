/*
 * Adds three operator commands that turn name labels on or off for hostile (Monster) and passive
 * (Animal) mobs and set how near a player must be to see them. Each command changes one of the
 * four public statics, writes all four to the overworld's MobNamesState through saveMobNamesState,
 * then runs updateAllMobs for the kind it touched. updateMobName and isNearAnyPlayer do the
 * per-mob work and are also called by the mod's join and player-tick handlers, which read the same
 * statics. loadMobNamesState has to run before those handlers so the statics hold what was saved.
 */
package com.example.youtubepickleakinh1;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.phys.AABB;

public class HideNamesCommand {
    /**
     * These statics are the live settings, shared by every level and every player. Their defaults
     * match MobNamesState's, so a world with nothing stored starts out hidden at 10 blocks either
     * way.
     */
    public static boolean areEnemyNamesVisible = false;
    public static boolean areFriendNamesVisible = false;
    public static int enemyNameDistance = 10;
    public static int friendNameDistance = 10;

    /**
     * Each command has one argument path and the bare literal has no executes, so typing only the
     * command name is rejected as incomplete. A return of 1 means success and 0 means an
     * unrecognised type.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Register 'hidemobopen'
        dispatcher.register(Commands.m_82127_("hidemobopen")
                .then(Commands.m_82129_("type", StringArgumentType.word())
                        .requires(source -> source.m_6761_(2))
                        .executes(context -> {
                            // word() takes one unquoted token, and it is matched case-sensitively,
                            // so "Enemy" falls through to the error branch.
                            String type = StringArgumentType.getString(context, "type");
                            ServerLevel level = context.getSource().m_81372_();
                            if (type.equals("enemy")) {
                                areEnemyNamesVisible = true;
                                saveMobNamesState(level); // Save state
                                // updateAllMobs passes no player, which takes updateMobName's
                                // hidden branch. Every monster found is therefore hidden here even
                                // though the flag was just turned on. The next player-tick pass,
                                // within 30 ticks, shows labels again for mobs in range.
                                updateAllMobs(level, true);
                                context.getSource().m_81354_(Component.m_237115_("Enemy mob names are now visible!"), true);
                                return 1;
                            } else if (type.equals("friend")) {
                                areFriendNamesVisible = true;
                                saveMobNamesState(level); // Save state
                                updateAllMobs(level, false);
                                context.getSource().m_81354_(Component.m_237115_("Friendly mob names are now visible!"), true);
                                return 1;
                            } else {
                                context.getSource().m_81352_(Component.m_237113_("Invalid type. Use 'enemy' or 'friend'."));
                                return 0;
                            }
                        })));

        // Register 'hidemobclose'
        dispatcher.register(Commands.m_82127_("hidemobclose")
                .then(Commands.m_82129_("type", StringArgumentType.word())
                        .requires(source -> source.m_6761_(2))
                        .executes(context -> {
                            String type = StringArgumentType.getString(context, "type");
                            ServerLevel level = context.getSource().m_81372_();
                            if (type.equals("enemy")) {
                                areEnemyNamesVisible = false;
                                saveMobNamesState(level); // Save state
                                // With the flag now false, updateMobName hides each monster and
                                // clears its name unless a name tag set it.
                                updateAllMobs(level, true);
                                context.getSource().m_81354_(Component.m_237115_("Enemy mob names are now hidden! Mod Owner: modauthor"), true);
                                return 1;
                            } else if (type.equals("friend")) {
                                areFriendNamesVisible = false;
                                saveMobNamesState(level); // Save state
                                updateAllMobs(level, false);
                                context.getSource().m_81354_(Component.m_237115_("Friendly mob names are now hidden! Mod Owner: modauthor"), true);
                                return 1;
                            } else {
                                context.getSource().m_81352_(Component.m_237113_("Invalid type. Use 'enemy' or 'friend'."));
                                return 0;
                            }
                        })));

        // Register 'hidemobdistance'
        dispatcher.register(Commands.m_82127_("hidemobdistance")
                .then(Commands.m_82129_("type", StringArgumentType.word())
                        .then(Commands.m_82129_("distance", IntegerArgumentType.integer(5, 50))
                                .requires(source -> source.m_6761_(2))
                                .executes(context -> {
                                    String type = StringArgumentType.getString(context, "type");
                                    int distance = IntegerArgumentType.getInteger(context, "distance");
                                    ServerLevel level = context.getSource().m_81372_();
                                    if (type.equals("enemy")) {
                                        enemyNameDistance = distance;
                                        saveMobNamesState(level); // Save state
                                        // The update again passes no player, so monsters stay
                                        // hidden until the next tick pass reveals those within the
                                        // new distance.
                                        updateAllMobs(level, true);
                                        context.getSource().m_81354_(Component.m_237115_("Enemy mob name visibility distance set to " + distance + " blocks!"), true);
                                        return 1;
                                    } else if (type.equals("friend")) {
                                        friendNameDistance = distance;
                                        saveMobNamesState(level); // Save state
                                        updateAllMobs(level, false);
                                        context.getSource().m_81354_(Component.m_237115_("Friendly mob name visibility distance set to " + distance + " blocks!"), true);
                                        return 1;
                                    } else {
                                        context.getSource().m_81352_(Component.m_237113_("Invalid type. Use 'enemy' or 'friend'."));
                                        return 0;
                                    }
                                }))));
    }

    /**
     * Copies all four statics, not only the one a command changed, so the stored state always
     * mirrors the whole in-memory setting.
     */
    private static void saveMobNamesState(ServerLevel level) {
        MobNamesState state = MobNamesState.get(level.m_7654_().m_129783_()); // the overworld, which the load reads
        state.setEnemyVisible(areEnemyNamesVisible);
        state.setFriendVisible(areFriendNamesVisible);
        state.setEnemyDistance(enemyNameDistance);
        state.setFriendDistance(friendNameDistance);
        // Marks the data dirty so the level's data storage writes it at its next save; without
        // this the change would live in memory only.
        state.m_77762_();
    }

    /**
     * Overwrites the statics from this level's stored state. If nothing is stored, the
     * MobNamesState defaults apply: hidden, 10 blocks.
     */
    public static void loadMobNamesState(ServerLevel level) {
        // Callers must pass the overworld, because saveMobNamesState always writes there. Another
        // level's state would be a separate copy, and the defaults apply if nothing is stored
        // there.
        MobNamesState state = MobNamesState.get(level);
        areEnemyNamesVisible = state.isEnemyVisible();
        areFriendNamesVisible = state.isFriendVisible();
        enemyNameDistance = state.getEnemyDistance();
        friendNameDistance = state.getFriendDistance();
    }

    /**
     * isEnemy picks the class: true walks Monster instances and false walks Animal instances. A
     * mob that is neither is never touched.
     */
    private static void updateAllMobs(ServerLevel level, boolean isEnemy) {
        // Box spanning the whole world horizontally and the full build height
        AABB aabb = new AABB(-30000000, -64, -30000000, 30000000, 320, 30000000);
        if (isEnemy) {
            for (Entity entity : level.m_45976_(Monster.class, aabb)) {
                updateMobName(entity, null, true);
            }
        } else {
            for (Entity entity : level.m_45976_(Animal.class, aabb)) {
                updateMobName(entity, null, false);
            }
        }
    }

    /**
     * When the flag is off or the player is null, the mob always ends up hidden with its name
     * cleared, but a name other than the type name came from a name tag and is never changed.
     */
    public static void updateMobName(Entity entity, ServerPlayer player, boolean isEnemy) {
        boolean visibleFlag = isEnemy ? areEnemyNamesVisible : areFriendNamesVisible;
        // Only the vanilla prefix is removed, so "entity.minecraft.zombie" becomes "zombie". Ids
        // with any other prefix keep the whole string.
        String typeName = entity.m_6095_().m_20675_().replace("entity.minecraft.", "");
        // A name equal to typeName is treated as this code's own label and may be replaced or
        // cleared. For example, a zombie named "Bob" counts as tagged and keeps its name, but a
        // name tag reading exactly "zombie" cannot be told apart and is cleared when hidden.
        boolean tagged = entity.m_7770_() != null && !entity.m_7770_().getString().equals(typeName);
        // The visible branch sets the name even for mobs out of range. Range then only decides the
        // always-shown flag, which goes on when any player is within the distance.
        if (visibleFlag && player != null) {
            if (!tagged) entity.m_6593_(Component.m_237113_(typeName));
            entity.m_20340_(isNearAnyPlayer(entity, player, isEnemy));
        } else {
            // The flag is turned off first. For a tagged mob nothing else changes, so it keeps its
            // name with the always-shown flag off.
            entity.m_20340_(false);
            if (!tagged) entity.m_6593_(null);
        }
    }

    /** Whether any player in the level is within this kind of mob's distance. */
    public static boolean isNearAnyPlayer(Entity entity, ServerPlayer player, boolean isEnemy) {
        int distance = isEnemy ? enemyNameDistance : friendNameDistance;
        // Starts from the given player's squared distance, so the minimum is defined even when the
        // level's player list yields nothing smaller.
        double distanceSq = player.m_20280_(entity);
        // The nearest player counts, so one player's pass hides no mob near another.
        for (ServerPlayer other : player.m_9236_().m_6907_()) distanceSq = Math.min(distanceSq, other.m_20280_(entity));
        // Squared values are compared, so no square root is needed, and the cast makes the product
        // a double. With distance 10 the limit is 100.0: a mob 9 blocks away (81) passes and one
        // 11 blocks away (121) fails.
        return distanceSq <= (double) distance * distance;
    }
}
