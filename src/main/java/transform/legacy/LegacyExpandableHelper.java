/*
 * Deprecated, empty final subclass that reuses ExpandableHelperBase unchanged.
 */
package transform.legacy;

import helper.ExpandableHelperBase;

@Deprecated
public final class LegacyExpandableHelper
    extends ExpandableHelperBase {}
