package app.drarovan

import encoder.EncodePreset

class BitrateComparator<T> : Comparator<T> {
	override fun compare(t1: T, t2: T): Int {
		// Arguments are swapped, so presets sort by descending frame rate.
		return compareValues((t2 as EncodePreset).fps, (t1 as EncodePreset).fps)
	}
}
