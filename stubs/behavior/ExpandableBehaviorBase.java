// Stand-in for Material's deprecated expandable behavior base class (an empty base).
package behavior;

public class ExpandableBehaviorBase {}
