/*
 * Deprecated empty subclass that behaves exactly like ExpandableBehavior.
 */
package behavior;

import expandable.ExpandableBehavior;

@Deprecated
public final class LegacyExpandableBehavior extends ExpandableBehavior {}
