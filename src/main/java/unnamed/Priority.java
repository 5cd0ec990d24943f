/*
 * Three priority levels, declared in the order HIGH, MEDIUM, LOW.
 */
package unnamed;

public enum Priority {
    HIGH,
    MEDIUM,
    LOW;
}
