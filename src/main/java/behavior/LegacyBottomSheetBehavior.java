/*
 * Deprecated empty subclass that behaves exactly like BottomSheetBehavior.
 */
package behavior;

import sheet.BottomSheetBehavior;

@Deprecated
public final class LegacyBottomSheetBehavior extends BottomSheetBehavior {}
