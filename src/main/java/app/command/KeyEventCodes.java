/*
 * Builds packed key codes from a group, an event and a value, and decodes packed ints into
 * RemoteKeyEvent objects.
 */
package app.command;

public class KeyEventCodes {
    public static RemoteKeyEvent unpack(int packed) {
        RemoteKeyEvent e = new RemoteKeyEvent(packed);
        return e;
    }

    public static int pack(int kgroup, int kevent, int kvalue) {
        // Only the group is masked, to bits 8 to 11. For example, pack(1, 3, 5) gives 0x100 | 0x30
        // | 5 = 0x135.
        return (kgroup<<8)&0xF00| kevent<<4 | kvalue;
    }

   public static int packWithEvent3(int kgroup, int kvalue) {
       return pack(kgroup, 3, kvalue);
   }

    public static int packWithEvent1(int kgroup, int kvalue) {
        return pack(kgroup, 1, kvalue);
    }

    public static int packWithEvent2(int kgroup, int kvalue) {
        return pack(kgroup, 2, kvalue);
    }

}
