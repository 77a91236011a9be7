// Stand-in for Minecraft.
package net.minecraft.sounds

enum SoundSource { BLOCKS }
