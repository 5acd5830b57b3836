// Stand-in for authlib's com.mojang.authlib.GameProfile (as used by Minecraft 1.8.9): only what the mod and the host use.
package com.mojang.authlib;

import java.util.UUID;

/**
 * Has no property map, unlike authlib's GameProfile, whose getProperties carries extra data such
 * as skin textures.
 */
public class GameProfile {
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        if (id == null && (name == null || name.trim().isEmpty())) {
            throw new IllegalArgumentException("Name and ID cannot both be blank");
        }
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GameProfile)) {
            return false;
        }
        GameProfile other = (GameProfile) o;
        return (id == null ? other.id == null : id.equals(other.id)) && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        return 31 * (id == null ? 0 : id.hashCode()) + (name == null ? 0 : name.hashCode());
    }

    @Override
    public String toString() {
        return "GameProfile{id=" + id + ", name=" + name + "}";
    }
}
