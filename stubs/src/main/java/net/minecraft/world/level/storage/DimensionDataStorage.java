// Stand-in for Minecraft's net.minecraft.world.level.storage.DimensionDataStorage (1.20.1): not the game.
package net.minecraft.world.level.storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/** The SavedData of one level by name, kept in memory and in NAME.dat files (gzipped tags) in the data folder. */
public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	private final File dataFolder;

	public DimensionDataStorage(File dataFolder) { this.dataFolder = dataFolder; }

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		SavedData known = cache.get(name);
		if (known != null) return (T) known;
		T data = null;
		File file = new File(dataFolder, name + ".dat");
		if (file.exists()) {
			try (DataInputStream in = new DataInputStream(new GZIPInputStream(Files.newInputStream(file.toPath())))) {
				// Unlike the game, no data-version upgrade is applied to what is read.
				data = load.apply(readCompound(in).m_128469_("data"));
			} catch (IOException e) {
				System.err.println("Could not read saved data " + file + ": " + e);
			}
		}
		if (data == null) data = create.get();
		cache.put(name, data);
		return data;
	}

	/** Writes every dirty entry to its file. */
	public void m_78151_() {
		cache.forEach((name, data) -> {
			if (!data.m_77764_()) return;
			CompoundTag root = new CompoundTag();
			// The root holds only the data entry; the game also writes a DataVersion entry beside
			// it.
			root.m_128365_("data", data.m_7176_(new CompoundTag()));
			dataFolder.mkdirs();
			File file = new File(dataFolder, name + ".dat");
			try (OutputStream fo = Files.newOutputStream(file.toPath()); DataOutputStream out = new DataOutputStream(new GZIPOutputStream(fo))) {
				// The root compound starts straight with its entries, without the type byte and
				// empty name that the game's NBT files begin with, so these files and the game's
				// do not read each other.
				writeCompound(out, root);
			} catch (IOException e) {
				System.err.println("Could not save data " + file + ": " + e);
			}
			data.m_77760_(false);
		});
	}

	// Tag ids: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 10 compound, 12 long array; 0 ends a compound.
	private static void writeCompound(DataOutputStream out, CompoundTag tag) throws IOException {
		for (Map.Entry<String, Object> e : tag.entries().entrySet()) {
			Object v = e.getValue();
			int id = v instanceof Byte ? 1 : v instanceof Short ? 2 : v instanceof Integer ? 3 : v instanceof Long ? 4 : v instanceof Float ? 5
					: v instanceof Double ? 6 : v instanceof String ? 8 : v instanceof CompoundTag ? 10 : v instanceof long[] ? 12 : -1;
			// Lists and byte or int arrays get id -1 and are dropped without notice, while real
			// NBT writes them as tags 9, 7 and 11.
			if (id < 0) continue;
			out.writeByte(id);
			out.writeUTF(e.getKey());
			switch (id) {
				case 1 -> out.writeByte((Byte) v);
				case 2 -> out.writeShort((Short) v);
				case 3 -> out.writeInt((Integer) v);
				case 4 -> out.writeLong((Long) v);
				case 5 -> out.writeFloat((Float) v);
				case 6 -> out.writeDouble((Double) v);
				case 8 -> out.writeUTF((String) v);
				case 10 -> writeCompound(out, (CompoundTag) v);
				default -> {
					long[] a = (long[]) v;
					out.writeInt(a.length);
					for (long l : a) out.writeLong(l);
				}
			}
		}
		out.writeByte(0);
	}

	private static CompoundTag readCompound(DataInputStream in) throws IOException {
		CompoundTag tag = new CompoundTag();
		for (int id = in.readByte(); id != 0; id = in.readByte()) {
			String key = in.readUTF();
			Object v = switch (id) {
				case 1 -> in.readByte();
				case 2 -> in.readShort();
				case 3 -> in.readInt();
				case 4 -> in.readLong();
				case 5 -> in.readFloat();
				case 6 -> in.readDouble();
				case 8 -> in.readUTF();
				case 10 -> readCompound(in);
				case 12 -> {
					long[] a = new long[in.readInt()];
					for (int i = 0; i < a.length; i++) a[i] = in.readLong();
					yield a;
				}
				default -> throw new IOException("Unknown tag type " + id);
			};
			tag.entries().put(key, v);
		}
		return tag;
	}
}
