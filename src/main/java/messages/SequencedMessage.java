package messages;

/**
 * A message of the sequenced ("bl") frames: its first payload byte is a sequence number that the
 * reply repeats, so replies can be told apart.
 */
public abstract class SequencedMessage extends Message {
    public int sequence;

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence & 0xff;
    }
}
