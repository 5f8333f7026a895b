// Stand-in for the game's CompoundTag: named values, kept as properties.
package net.minecraft.nbt;

import java.util.Properties;

public class CompoundTag extends Properties {
    public void m_128379_(String key, boolean value) { setProperty(key, String.valueOf(value)); }
    public void m_128405_(String key, int value) { setProperty(key, String.valueOf(value)); }
    public boolean m_128471_(String key) { return Boolean.parseBoolean(getProperty(key)); }
    public int m_128451_(String key) { return Integer.parseInt(getProperty(key, "0")); }
}
