/*
 * Keeps nearby mobs from targeting a player who wears one of five listed helmets. The stack at
 * index 3 of f_35975_ (the helmet slot) must be non-empty, and its item's registry key string must
 * be in SPRINGLOCK_HELMETS. Then each Mob found in the area from m_20191_().m_82400_(16.0) whose
 * m_5448_() is this player gets m_6710_(null).
 */
package net.mcreator.mimic.procedures;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class CaptainSpringlocksHelmetTickEventProcedure {

    // Set of valid Springlock helmet IDs
    private static final Set<String> SPRINGLOCK_HELMETS = Set.of("mimic:captain_springlocks_helmet", "mimic:bub_springlock_helmet",
            "mimic:monty_springlock_helmet", "mimic:prototype_fredbear_helmet", "mimic:tiger_helmet");

    public static void execute(Player player) {
        if (player == null)
            return;

        // Get the helmet slot
        ItemStack helmet = player.m_150109_().f_35975_.get(3);

        // Check if helmet is empty
        if (helmet.m_41619_())
            return;

        // Validate item ID via registry
        ResourceLocation itemKey = ForgeRegistries.ITEMS.getKey(helmet.m_41720_());
        // A null key or any key outside the five listed ends the call with no mob changed.
        if (itemKey == null || !SPRINGLOCK_HELMETS.contains(itemKey.toString()))
            return;

        // Clear aggro from nearby mobs
        for (LivingEntity mob : player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(16.0))) {
            // Only Mob instances aimed at this exact player are changed; mobs targeting something
            // else keep their target.
            if (mob instanceof Mob m && m.m_5448_() == player) {
                m.m_6710_(null);
            }
        }
    }
}
