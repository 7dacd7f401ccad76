// Stand-in for a library health status.
package health;

public enum Health { Unknown, Healthy }
