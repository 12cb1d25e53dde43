/*
 * Stores a per-type search radius and decides which radius a list query uses. Static helpers
 * convert between the fixed option list, its indexes and the labels shown in a picker.
 * setMaxDistance records a choice per type. getMaxDistance(PoiType) uses the stored value only for
 * the Local channel opened from District with local distance on; otherwise it returns a fixed
 * value.
 */
package ctrip.android.view.destination.poi.list.adapter;

import ctrip.android.view.destination.poi.PoiType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class MaxDistanceManager implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * {@link #getTextCollection()}
	 */
	private static final List<Integer> DISTANCE_OPTIONS = Arrays.asList(1, 5, 10, 30);
	private final FromChannel channel;
	private final FromEntrance entrance;
	private final boolean useLocalDistance;

	public static final int DEFAULT = 30;
	/**
	 * Every type passed to the constructor starts at DEFAULT, 30.
	 */
	SortedMap<PoiType, Integer> maxDistances = new TreeMap<>();

	public MaxDistanceManager(FromChannel channel, FromEntrance entrance, boolean useLocalDistance, List<PoiType> joyTypes) {
		this.channel = channel;
		this.entrance = entrance;
		this.useLocalDistance = useLocalDistance;
		for (PoiType joyType : joyTypes) {
			maxDistances.put(joyType, DEFAULT);
		}
	}

	public static String formatMaxDistance(int maxDistance) {
		return maxDistance + "公里";
	}

	public static int getMaxDistance(int maxDistanceIndex) {
		// Indexes 0 to 3 map to 1, 5, 10 and 30; any other index throws IndexOutOfBoundsException.
		return DISTANCE_OPTIONS.get(maxDistanceIndex);
	}

	public static int getMaxDistanceIndex(int maxDistance) {
		// Returns -1 for a value not in the option list, e.g. 4.
		return DISTANCE_OPTIONS.indexOf(maxDistance);
	}

	public static String[] getTextCollection() {
		String[] textCollection = new String[DISTANCE_OPTIONS.size()];
		for (int i = 0; i < DISTANCE_OPTIONS.size(); i++) {
			// Builds the labels in option order, so label i matches getMaxDistance(i), e.g. index
			// 1 gives 5 with the unit suffix.
			textCollection[i] = formatMaxDistance(DISTANCE_OPTIONS.get(i));
		}
		return textCollection;
	}

	public static boolean isDefault(int maxDistance) {
		return maxDistance == DEFAULT;
	}

	public int getMaxDistance(PoiType joyType) {
		int maxDis;
		// Checks run in order: PoiDetails yields 4 even when a stored value exists, then PoiNearby
		// yields 5 for any other channel.
		if (channel == FromChannel.PoiDetails) {
			maxDis = 4;
		} else if (entrance == FromEntrance.PoiNearby) {
			maxDis = 5;
		} else if (channel == FromChannel.Local && useLocalDistance && entrance == FromEntrance.District) {
			// Unboxing throws NullPointerException if joyType was neither given to the constructor
			// nor set later.
			maxDis = maxDistances.get(joyType);
		} else {
			// Zero is returned for every other combination.
			maxDis = 0;
		}
		return maxDis;
	}

	public void setMaxDistance(PoiType joyType, int maxDistance) {
		maxDistances.put(joyType, maxDistance);
	}
}
