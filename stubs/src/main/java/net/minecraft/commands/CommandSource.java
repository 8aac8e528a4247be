// Stand-in for Minecraft's net.minecraft.commands.CommandSource (1.20.1): not the game.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

/** Who receives a command's feedback. */
public interface CommandSource {
	/** NULL: drops all feedback */
	CommandSource f_80164_ = message -> {
	};

	/** sendSystemMessage */
	void m_213846_(Component message);
}
