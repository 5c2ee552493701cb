package messages;

/**
 * Asks for the number of files (index 0) or the name of one file.
 * The reply has the same body layout; it fills in the fields.
 */
public class FileNameMessage extends BlCommandMessage {
    public static final int COMMAND = 0x0C;

    public int index;
    public int count;
    public String name;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public int getIndex() {
        return index;
    }

    public FileNameMessage setIndex(int index) {
        this.index = index;
        return this;
    }

    public int getCount() {
        return count;
    }

    public FileNameMessage setCount(int count) {
        this.count = count;
        return this;
    }

    public String getName() {
        return name;
    }

    public FileNameMessage setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u16(index);
        out.u16(count);
        out.str(name);
    }

    @Override
    protected void readBody(Reader in) {
        index = in.u16();
        count = in.u16();
        name = in.str();
    }
}
