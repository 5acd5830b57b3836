// Stand-in for Minecraft 1.8.9's net.minecraft.network.Packet: only what the mod and the host use.
package net.minecraft.network;

/** A received packet; no wire format here, the host builds packets and hands them to the handler. */
public interface Packet {
}
