// Stand-in for Minecraft.
package net.minecraft.server.level

class ServerPlayer extends net.minecraft.world.entity.player.Player {}
