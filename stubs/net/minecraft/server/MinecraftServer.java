// Stand-in for the game's server: a world folder, its overworld and its command dispatcher.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;

import java.io.File;

public class MinecraftServer {
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final ServerLevel overworld;

    public MinecraftServer(File worldFolder) { overworld = new ServerLevel(this, new File(worldFolder, "data")); }
    public ServerLevel m_129783_() { return overworld; }
}
