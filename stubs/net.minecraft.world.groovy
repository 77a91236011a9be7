// Stand-in for Minecraft.
package net.minecraft.world

enum InteractionResult { SUCCESS, FAIL, PASS }
