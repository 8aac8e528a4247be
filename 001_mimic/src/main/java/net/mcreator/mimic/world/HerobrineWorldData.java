/*
 * Keeps a single flag recording whether Herobrine has spawned, persisted in the server level's
 * data storage under a fixed name. get hands storage the load function for rebuilding from a tag
 * and the no-argument constructor as the alternative source of an instance. setSpawned is the only
 * shown way to change the flag after loading.
 */
package net.mcreator.mimic.world;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class HerobrineWorldData extends SavedData {

    /**
     * Renaming this key would leave flags saved under the old key behind.
     */
    private static final String DATA_NAME = "mimic_herobrine_data";
    private boolean herobrineSpawned = false;

    public HerobrineWorldData() {
        super();
    }

    // Check if Herobrine has spawned
    public boolean hasSpawned() {
        return this.herobrineSpawned;
    }

    // Set whether Herobrine has spawned
    public void setSpawned(boolean spawned) {
        this.herobrineSpawned = spawned;
        this.m_77762_(); // Mark for saving
    }

    // Load from NBT
    public static HerobrineWorldData load(CompoundTag nbt) {
        HerobrineWorldData data = new HerobrineWorldData();
        data.herobrineSpawned = nbt.m_128471_("HerobrineSpawned");
        return data;
    }

    // Save to NBT
    @Override
    public CompoundTag m_7176_(CompoundTag nbt) {
        // The key must stay identical to the one load reads, or the flag is lost between saves.
        nbt.m_128379_("HerobrineSpawned", this.herobrineSpawned);
        return nbt;
    }

    // Get or create the data
    public static HerobrineWorldData get(ServerLevel level) {
        DimensionDataStorage storage = level.m_8895_();
        return storage.m_164861_(
            HerobrineWorldData::load,
            HerobrineWorldData::new,
            DATA_NAME
        );
    }
}
