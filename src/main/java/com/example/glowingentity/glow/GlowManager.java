/*
 * Keeps one shared, thread-safe map from entity UUID to glow colour and expiry tick. Callers
 * register glows with addGlow and query them, while tick must run periodically to purge expired
 * entries or drop everything when no world is loaded.
 */
package com.example.glowingentity.glow;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_310;

public class GlowManager {
	
	private static final GlowManager INSTANCE = new GlowManager();

	private final Map<UUID, GlowData> glows = new ConcurrentHashMap<>();
	
	private GlowManager() {}
	
	public static GlowManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Overwrites any existing entry for the UUID, so a later call replaces both colour and expiry,
	 * even with an earlier tick.
	 */
	public void addGlow(UUID entityUuid, class_124 color, long expirationTick) {
		this.glows.put(entityUuid, new GlowData(color, expirationTick));
	}

	/**
	 * Expired entries still count as glowing here until the next tick call removes them.
	 */
	public boolean isGlowing(UUID entityUuid) {
		return this.glows.containsKey(entityUuid);
	}

	public class_124 getGlowColor(UUID entityUuid) {
		GlowData data = this.glows.get(entityUuid);
		return data != null ? data.color() : null;
	}

	public void tick(class_310 client) {
		// No world loaded: drop every glow
		if (client.field_1687 == null) {
			this.glows.clear();
			return;
		}

		// Remove glows whose expiration tick has been reached by the world time
		long currentTick = client.field_1687.method_8510();
		this.glows.values().removeIf(data -> currentTick >= data.expirationTick());
	}
	
	public void onEntityLeave(class_1297 entity) {
		this.glows.remove(entity.method_5667());
	}

	public void clear() {
		this.glows.clear();
	}
}
