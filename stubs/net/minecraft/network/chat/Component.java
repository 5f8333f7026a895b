// Stand-in for the game's Component: a chat text. No language file is loaded, so a key is its own text.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static Component m_237113_(String text) { return () -> text; }
    static Component m_237115_(String key) { return () -> key; }
}
