// Stand-in for Material's expandable-widget helper base class (an empty base).
package helper;

public class ExpandableHelperBase {}
