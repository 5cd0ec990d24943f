/*
 * A tab option that adds no fields or behaviour of its own to TabOption.
 */
package unnamed;

public class LeadingOption extends TabOption {
}
