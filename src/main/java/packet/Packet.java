package packet;

/**
 * One UDP datagram: its bytes and, when asked for, the address it came from or goes to.
 * The receive loop emits a fresh instance for every datagram.
 */
public class Packet {
    public byte[] data;
    public String hostAddress;
    public String hostName;
    public int port;

    public Packet() {
    }

    public Packet(String hostAddress, int port, byte[] data) {
        this.hostAddress = hostAddress;
        this.port = port;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    public void setHostAddress(String hostAddress) {
        this.hostAddress = hostAddress;
    }

    public String getHostName() {
        return hostName;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
