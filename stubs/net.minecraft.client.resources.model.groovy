// Stand-in for Minecraft.
package net.minecraft.client.resources.model

interface BakedModel {}
