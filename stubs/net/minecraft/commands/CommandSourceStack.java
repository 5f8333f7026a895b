// Stand-in for the game's CommandSourceStack: who runs a command, where, and with what permission.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public record CommandSourceStack(ServerLevel m_81372_, int permission) {
    public boolean m_6761_(int required) { return permission >= required; }
    public void m_81354_(Component message, boolean broadcast) { System.out.println(message.getString()); }
    public void m_81352_(Component message) { System.out.println(message.getString()); }
}
