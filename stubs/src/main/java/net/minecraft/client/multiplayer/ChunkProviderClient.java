// Stand-in for Minecraft 1.8.9's net.minecraft.client.multiplayer.ChunkProviderClient: only what the mod and the host use.
package net.minecraft.client.multiplayer;

/** Only the type of a WorldClient field here; the world keeps its blocks itself. */
public class ChunkProviderClient {
}
