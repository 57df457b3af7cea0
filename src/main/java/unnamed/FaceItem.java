/*
 * One face entry: its id plus the option and value strings read from the reply.
 */
package unnamed;

public final class FaceItem {
    public String id;
    public String[] options;
    public String[] values;
}
