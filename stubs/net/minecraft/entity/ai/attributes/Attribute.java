// Stand-in for Minecraft/Forge.
package net.minecraft.entity.ai.attributes;

public class Attribute {
	public final String name;
	public final double defaultValue;

	Attribute(String name, double defaultValue) {
		this.name = name;
		this.defaultValue = defaultValue;
	}
}
