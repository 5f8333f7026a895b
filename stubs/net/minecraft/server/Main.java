// Stand-in for the game's dedicated server start: the host's part and no more (see the README).
package net.minecraft.server;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class Main {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(new File("world"));
        ServerLevel level = server.m_129783_();
        ServerPlayer player = new ServerPlayer(level, 0, 64, 0);
        // The mod is built from a class named on the command line, whereas Forge discovers mods
        // itself.
        Class.forName(args[0]).getConstructor().newInstance();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        IntegerArgumentType coordinate = IntegerArgumentType.integer(-30000000, 30000000);
        // Integer positions and two mob types only, unlike the game's summon.
        server.dispatcher.register(Commands.m_82127_("summon").then(Commands.m_82129_("type", StringArgumentType.word())
                .then(Commands.m_82129_("x", coordinate).then(Commands.m_82129_("y", coordinate)
                        .then(Commands.m_82129_("z", coordinate).executes(Main::summon))))));
        EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        EVENT_BUS.post(new ServerStartingEvent(server));

        CommandSourceStack console = new CommandSourceStack(level, 4);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.dispatcher.execute(line, console);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
            // Each input line is followed by exactly 30 player ticks, while the game ticks on its
            // own clock.
            for (int tick = 0; tick < 30; tick++) {
                player.f_19797_++;
                EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
            for (Entity e : level.entities) {
                System.out.printf("  %s at %.0f %.0f %.0f: name %s, %s%n", e.m_6095_().m_20675_(), e.m_20185_(), e.m_20186_(), e.m_20189_(),
                        e.m_7770_() == null ? "none" : e.m_7770_().getString(), e.m_20151_() ? "visible" : "hidden");
            }
        }
        // Stored data is written only once, at end of input; the game's server also autosaves
        // while running.
        level.m_8895_().save();
    }

    /** The game's summon: a zombie is a Monster, a cow an Animal. */
    private static int summon(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String type = StringArgumentType.getString(context, "type");
        EntityType id = new EntityType("entity.minecraft." + type);
        double x = IntegerArgumentType.getInteger(context, "x"), y = IntegerArgumentType.getInteger(context, "y"), z = IntegerArgumentType.getInteger(context, "z");
        context.getSource().m_81372_().addFreshEntity(switch (type) {
            case "zombie" -> new Monster(id, x, y, z);
            case "cow" -> new Animal(id, x, y, z);
            default -> throw new CommandSyntaxException("Unknown entity type: " + type);
        });
        return 1;
    }
}
