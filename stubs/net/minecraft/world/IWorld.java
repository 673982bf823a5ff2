// Stand-in for Minecraft/Forge.
package net.minecraft.world;

public interface IWorld {
}
