/*
 * Drives the mod through the shared event bus: each test starts a server on a fresh temporary
 * folder, posts command registration and server start, then runs hidemob commands and posts player
 * tick and join events. Asserts read the HideNamesCommand statics and the overworld's
 * MobNamesState together. Since starting reloads the statics from the folder, each test begins
 * with names hidden at 10 blocks. Traced distances are squared, as isNearAnyPlayer compares them.
 */
package com.example.youtubepickleakinh1;

import static com.example.youtubepickleakinh1.HideNamesCommand.*;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static net.minecraftforge.event.TickEvent.Phase.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Goes through the mod as the stand-in server joins it; built once, since the bus is shared. */
class PickleAkinH1Test {
    /**
     * Static, so the mod is built once; tests reach it only through posted events.
     */
    static final PickleAkinH1 MOD = new PickleAkinH1();
    @TempDir File folder;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void start() {
        // Starting on the empty folder resets any statics a previous test changed.
        server = start(folder);
        level = server.m_129783_();
        player = new ServerPlayer(level, 0, 64, 0);
    }

    static MinecraftServer start(File folder) {
        MinecraftServer server = new MinecraftServer(folder);
        // Commands are registered before the start event, which loads the saved settings into the
        // statics.
        EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        EVENT_BUS.post(new ServerStartingEvent(server));
        return server;
    }

    int run(String command) throws CommandSyntaxException { return run(command, level, 2); }
    int run(String command, ServerLevel in, int permission) throws CommandSyntaxException { return server.dispatcher.execute(command, new CommandSourceStack(in, permission)); }
    /**
     * Only "cow" makes an Animal, which counts as a friend. The prefix is the one updateMobName
     * strips, so the name reads "zombie".
     */
    static Entity mob(String type, double x, double y, double z) { EntityType t = new EntityType("entity.minecraft." + type); return type.equals("cow") ? new Animal(t, x, y, z) : new Monster(t, x, y, z); }
    Entity spawn(Entity entity) { level.addFreshEntity(entity); return entity; }
    /**
     * A name equal to the bare type name is not treated as a name tag.
     */
    static Entity named(Entity entity, String name) { entity.m_6593_(Component.m_237113_(name)); entity.m_20340_(true); return entity; }
    /**
     * The tick count is set first because the pass runs on END of tick 30, and not on START 30 or
     * END 31.
     */
    void pass(TickEvent.Phase phase, int tick) { player.f_19797_ = tick; EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player)); }

    @Test
    void setupOnTheModBusLogs() {
        // The log line is looked for on System.err, which is restored before the assert so a
        // failure still prints.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        System.setErr(err);
        assertTrue(out.toString().contains("[pickleakinh1] Mod initializing!"));
    }

    @Test
    void commandsChangeAndSaveTheSettingsAndCloseHidesAtOnce() throws Exception {
        Entity zombie = spawn(mob("zombie", 3, 64, 0)), cow = spawn(mob("cow", 0, 64, 3));
        assertEquals(2, run("hidemobopen enemy") + run("hidemobopen friend"));
        MobNamesState state = MobNamesState.get(level);
        assertTrue(areEnemyNamesVisible && areFriendNamesVisible && state.isEnemyVisible() && state.isFriendVisible());
        // Both mobs are 9 from the player (9 ≤ 100), so both labels show.
        pass(END, 30);
        // Closing hides the zombie at once, without a pass; the cow keeps its label because only
        // Monsters are refreshed.
        assertEquals(1, run("hidemobclose enemy"));
        assertFalse(areEnemyNamesVisible || state.isEnemyVisible() || zombie.m_20151_());
        assertTrue(cow.m_20151_());
        assertEquals(1, run("hidemobclose friend"));
        assertFalse(areFriendNamesVisible || state.isFriendVisible() || cow.m_20151_());
        assertEquals(2, run("hidemobdistance enemy 30") + run("hidemobdistance friend 20"));
        assertEquals(List.of(30, 20, 30, 20), List.of(enemyNameDistance, friendNameDistance, state.getEnemyDistance(), state.getFriendDistance()));
    }

    @Test
    void savedSettingsAreLoadedAtTheNextStartEvenFromAnotherLevel(@TempDir File empty) throws Exception {
        run("hidemobopen friend");
        // The distance is set from another level but saved to the overworld, so the reload sees
        // 40.
        run("hidemobdistance enemy 40", new ServerLevel(server, new File(folder, "DIM-1/data")), 2);
        // The state is written to the folder here; the two later commands are not, so the restart
        // gets friend visible and 40.
        level.m_8895_().save();
        run("hidemobclose friend");
        run("hidemobdistance enemy 5");
        start(folder);
        assertTrue(areFriendNamesVisible && enemyNameDistance == 40);
        start(empty);
        assertFalse(areEnemyNamesVisible || areFriendNamesVisible || enemyNameDistance != 10 || friendNameDistance != 10);
    }

    @Test
    void joiningMobsStartHiddenInAServerLevelOnlyKeepingANameTag() {
        // The zombie's name equals its type name, so it is untagged; "Bob" is a tag.
        Entity zombie = spawn(named(mob("zombie", 3, 64, 0), "zombie")), cow = spawn(named(mob("cow", 3, 64, 0), "Bob")), elsewhere = named(mob("zombie", 3, 64, 0), "x");
        // A plain Level rather than a ServerLevel, so this mob stays visible.
        EVENT_BUS.post(new EntityJoinLevelEvent(elsewhere, new Level()));
        assertFalse(zombie.m_20151_() || cow.m_20151_() || zombie.m_7770_() != null);
        assertTrue(elsewhere.m_20151_() && cow.m_7770_().getString().equals("Bob"));
    }

    @Test
    void playerPassNamesMobsWithinTheDistanceOfAnyPlayerKeepingANameTag() throws Exception {
        run("hidemobopen enemy");
        run("hidemobopen friend");
        // near 81, cow 9 and tagged 25 are within 100; far is 36+49+36 = 121, just outside.
        Entity near = spawn(mob("zombie", 9, 64, 0)), far = spawn(mob("zombie", 6, 71, 6)), cow = spawn(mob("cow", 0, 64, 3)), tagged = spawn(named(mob("zombie", 0, 64, 5), "Bob")), nearOther = spawn(mob("zombie", 25, 64, 0));
        // nearOther is 625 from the first player but 25 from this one, so it shows.
        new ServerPlayer(level, 30, 64, 0);
        pass(END, 30);
        assertEquals(List.of("zombie", "cow", "Bob"), List.of(near.m_7770_().getString(), cow.m_7770_().getString(), tagged.m_7770_().getString()));
        assertTrue(near.m_20151_() && cow.m_20151_() && tagged.m_20151_() && nearOther.m_20151_() && !far.m_20151_());
    }

    @Test
    void otherTypesLowPermissionAndDistancesOutOfRangeChangeNothing() throws Exception {
        run("hidemobopen friend");
        assertEquals(0, run("hidemobopen zombie") + run("hidemobclose zombie") + run("hidemobdistance zombie 20"));
        // Permission 1 fails the node's requirement, so the line throws instead of returning 0.
        assertThrows(CommandSyntaxException.class, () -> run("hidemobopen enemy", level, 1));
        // 4 and 51 lie just outside 5..50, so the argument type refuses them.
        assertThrows(CommandSyntaxException.class, () -> run("hidemobdistance enemy 4"));
        assertThrows(CommandSyntaxException.class, () -> run("hidemobdistance friend 51"));
        assertTrue(!areEnemyNamesVisible && areFriendNamesVisible && enemyNameDistance == 10 && friendNameDistance == 10);
    }

    @Test
    void playerPassWaitsForTheEndOfThe30thTickHidesAMobThatWalksAwayAndWithNamesOffHidesWithin100Blocks() throws Exception {
        run("hidemobopen enemy");
        Entity zombie = spawn(mob("zombie", 5, 64, 0));
        // START at 30 and END at 31 both leave the zombie hidden.
        pass(START, 30);
        pass(END, 31);
        assertFalse(zombie.m_20151_());
        pass(END, 30);
        assertTrue(zombie.m_20151_());
        // At 15 blocks (225 > 100) the pass hides the label and clears the name.
        zombie.setPos(15, 64, 0);
        pass(END, 30);
        assertFalse(zombie.m_20151_() || zombie.m_7770_() != null);
        run("hidemobclose enemy");
        // named shows the zombie again after the close hid it, so only the pass can hide it. With
        // names off, the mobs at 15 and 50 blocks are hidden, the one at 150 stays visible, and
        // both tags are kept.
        Entity near = named(zombie, "Bob"), cow = named(spawn(mob("cow", 50, 64, 0)), "Bob"), far = named(spawn(mob("zombie", 150, 64, 0)), "x");
        pass(END, 30);
        assertTrue(!near.m_20151_() && !cow.m_20151_() && far.m_20151_());
        assertEquals(List.of("Bob", "Bob"), List.of(near.m_7770_().getString(), cow.m_7770_().getString()));
    }
}
