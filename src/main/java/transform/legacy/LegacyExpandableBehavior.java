/*
 * Deprecated, empty final subclass that reuses ExpandableBehaviorBase unchanged.
 */
package transform.legacy;

import behavior.ExpandableBehaviorBase;

@Deprecated
public final class LegacyExpandableBehavior
    extends ExpandableBehaviorBase {}
