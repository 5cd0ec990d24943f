/*
 * Plain mutable record of one feedback message and its read state.
 */
package unnamed;

public final class FeedbackMessage {
    public int type;
    public String content;
    public String time;
    public boolean read;
}
